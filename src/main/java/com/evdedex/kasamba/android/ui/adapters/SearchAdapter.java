/*
 * Shows advisor search suggestions in a list, backed by a JSONArray that setNewList replaces and
 * removeAll empties. setNewList also rebuilds the lists of suggested ids and statuses that are
 * sent with search tracking. getCount also updates an external results button, changing its text
 * and clickability depending on whether results exist. getView reuses or inflates rows through
 * newView, parses an Advisor per row and fills the name, status icon, avatar and prices. The click
 * listener each row gets at inflation reads the row's Holder tag to send tracking events and open
 * the advisor profile.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.FunnelEventsManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.tracking.domain.models.ResultMethod;
import com.evdedex.kasamba.android.tracking.domain.models.SearchPerformedEntity;
import com.evdedex.kasamba.android.tracking.domain.models.SearchResultEntity;
import com.evdedex.kasamba.android.tracking.domain.models.SearchType;
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.utils.GetNullStringValue;
import com.evdedex.kasamba.android.utils.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchAdapter extends BaseAdapter {
	
	MainActivity mActivity;
	/**
	 * Starts empty, so before any list arrives getCount returns 0 and the button shows the
	 * not-found text.
	 */
	JSONArray mSearchResList = new JSONArray();
	String mSearchString;
	/**
	 * Its label and clickability are set in getCount according to whether results exist.
	 */
	TextView mSearchResButton;
	private final FunnelTrackingEventsManager funnelEventsManager;
	private final String mPageName;
    /**
     * Filled together with listSuggestedAdvisorStatus in setNewList from the current results, and
     * passed into the SearchPerformedEntity built on a row click.
     */
    private final List<Integer> listSuggestedAdvisorIds = new ArrayList<>();
    private final List<String> listSuggestedAdvisorStatus = new ArrayList<>();

	public SearchAdapter(MainActivity activity, String searchString, TextView searchResButton, String pageName, FunnelTrackingEventsManager funnelEventsManager) {
        mActivity = activity;
        mSearchString = searchString;
        mSearchResButton = searchResButton;
        mPageName = pageName;
        this.funnelEventsManager = funnelEventsManager;
	}

	@Override
	public int getCount() {
		// Besides reporting the size, this refreshes the button: with no results it shows the
		// not-found string and stops taking clicks.
		if (mSearchResList.length() == 0)
		{
			mSearchResButton.setText(LingualManager.getInstance(null).getString("SearchNoAdvisorsFound"));
			mSearchResButton.setClickable(false);
		}
		else
		{
			mSearchResButton.setText(LingualManager.getInstance(null).getString("SearchFieldPlaceholder"));
			mSearchResButton.setClickable(true);
		}
        return mSearchResList.length();
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; getView reads each row's data straight from the JSON array by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a recycled view keeps its Holder tag and the click
        // listener attached in newView.
        if (convertView == null){
            convertView = newView(convertView, parent);
        }

        Holder holder = (Holder) convertView.getTag();
        try {
            JSONObject obj = mSearchResList.getJSONObject(position);
            Advisor adv = new Advisor(obj);
            holder.adv = adv;
            // The click listener is attached once per inflated view, so it reads the position and
            // advisor from this holder when tapped.
            holder.viewHolder.position = position;
            convertView.setTag(holder);

            // setSlashedPrices may throw JSONException; the catch below then resets the row.
            setSlashedPrices(adv, holder);
            holder.viewHolder.avatarTitle.setText(adv.getName());
            // Busy and offline or suspended advisors get their avatar dimmed to 0.3 alpha, while
            // available ones show the online icon at full alpha. Any other status leaves the
            // recycled row's previous icon and alpha as they were.
            switch (adv.getStatus()) {
                case BUSY:
                    holder.viewHolder.avatarStateImage.setImageResource(R.drawable.busy);
                    holder.viewHolder.avatarImage.setAlpha(0.3f);
                    break;
                case AVAILABLE_FOR_CHAT_AND_PHONE:
                case AVAILABLE_FOR_CHAT:
                    holder.viewHolder.avatarStateImage.setImageResource(R.drawable.online);
                    holder.viewHolder.avatarImage.setAlpha(1f);
                    break;
                case AVAILABLE_FOR_PHONE:
                    holder.viewHolder.avatarStateImage.setImageResource(R.drawable.online);
                    holder.viewHolder.avatarImage.setAlpha(1f);
                    break;
                case SUSPENDED:
                case OFFLINE:
                    holder.viewHolder.avatarStateImage.setImageResource(R.drawable.offline);
                    holder.viewHolder.avatarImage.setAlpha(0.3f);
                    break;
                default:
                    break;
            }
            Glide.with(convertView.getContext())
                    .load(adv.getThumbnailImageUrl())
                    .circleCrop()
                    .placeholder(R.drawable.default_user)
                    .into(holder.viewHolder.avatarImage);
        } catch (Throwable e) {
            // On any failure the advisor is cleared so taps do nothing. The title is blanked, and
            // any pending Glide load is cancelled so it cannot later overwrite the default image.
            Logger.printStackTrace(e);
            holder.adv = null;
            holder.viewHolder.avatarTitle.setText("");
            Glide.with(convertView.getContext()).clear(holder.viewHolder.avatarImage);
            holder.viewHolder.avatarImage.setImageResource(R.drawable.default_user);
        }


        return convertView;
    }

    /**
     * A non-null view is returned unchanged; only a new view gets a Holder and a click listener.
     */
    public View newView(View view, ViewGroup viewGroup) {
        if (view == null) {

            view = mActivity.getLayoutInflater().inflate(R.layout.search_result, viewGroup, false);

            final Holder holder = new Holder();
            holder.viewHolder.avatarTitle = (TextView)view.findViewById(R.id.avatar_title);
            holder.viewHolder.avatarImage = (ImageView)view.findViewById(R.id.search_avatar_image);
            holder.viewHolder.avatarStateImage = (ImageView)view.findViewById(R.id.search_avatar_state);
            holder.viewHolder.avatarPriceTime = (TextView)view.findViewById(R.id.avatar_price_time);
            holder.viewHolder.avatarPrice = (TextView)view.findViewById(R.id.avatar_price);
            holder.viewHolder.avatarPriceOld = (TextView)view.findViewById(R.id.avatar_price_old);
            holder.viewHolder.avatarPriceNew = (TextView)view.findViewById(R.id.avatar_price_red);
            holder.viewHolder.avatarPriceTimeNew = (TextView)view.findViewById(R.id.avatar_price_time_red);
            view.setTag(holder);

            view.setOnClickListener(view1 -> {
                Holder tempHolder = (Holder) view1.getTag();
                Advisor clickedParentAdvisor =tempHolder.adv;
                // Rows whose bind failed have a null advisor, so their taps are ignored.
                if (clickedParentAdvisor == null) {
                    return;
                }
                int position = tempHolder.viewHolder.position;
                EventTrackingManager.getInstance().onAdvisorAutoCompleteMenuClick(mPageName, position, clickedParentAdvisor);
                Bundle bundle = new Bundle();
                try {
                    // If the id lookup throws JSONException, the bundle lacks advisor_id but
                    // navigation still goes ahead.
                    bundle.putInt("advisor_id", Integer.parseInt(clickedParentAdvisor.getServerId()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    FunnelEventsManager.getInstance().sendEventAdvisorProfilePage(FunnelEventsManager.GUESTPROFILEPAGEVIEW, clickedParentAdvisor.getOnlineFee(), "Search",
                            clickedParentAdvisor.getServerId(), clickedParentAdvisor.getMainCategoryId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // The result list holds only the clicked advisor.
                    List<SearchResultEntity> listResults = new ArrayList<>();
                    listResults.add(new SearchResultEntity(Integer.parseInt(clickedParentAdvisor.getServerId()),clickedParentAdvisor.getStatusText(),0));
                    // The tracking manager comes from the constructor and may be null, in which
                    // case both tracking calls are skipped.
                    if(funnelEventsManager!=null){
                        funnelEventsManager.searchResults(mSearchString,listResults, ResultMethod.PROFILE_PAGE);
                    }
                    // Records the suggested search: the type, page, query, every suggested id and
                    // status, and the advisor chosen with its status.
                    SearchPerformedEntity searchPerformedEntity=new SearchPerformedEntity(
                            SearchType.SUGGESTED_RESULTS.getSearchType(),
                            mPageName,
                            mSearchString,
                            listSuggestedAdvisorIds,
                            listSuggestedAdvisorStatus,
                            Integer.parseInt(clickedParentAdvisor.getServerId()),
                            clickedParentAdvisor.getStatusText()
                    );
                    if(funnelEventsManager!=null){
                        funnelEventsManager.saveSearch(searchPerformedEntity);
                    }
                }
                catch (JSONException e){
                    Log.e("SearchAdapter",e.getMessage());
                }
                // Navigation runs after all the tracking steps, whether or not their
                // JSONExceptions were caught.
                mActivity.returnToOrAddFragment(mActivity.getAdvisorProfileScreenTag(), false, bundle, false);
            });
        }
        return view;
    }

    public void removeAll(){
        // With the new empty array, getCount returns 0 and the button switches to the not-found
        // text.
        mSearchResList = new JSONArray();
        this.notifyDataSetChanged();
    }

    public void setNewList(JSONArray list){
        mSearchResList = list;
        listSuggestedAdvisorIds.clear();
        listSuggestedAdvisorStatus.clear();
        // An advisor that throws JSONException is logged and left out of the tracking lists but
        // stays in mSearchResList. The list can then show more rows than the tracking lists hold.
        for (int i = 0; i < list.length(); i++) {
            try {
                Advisor advisor = new Advisor(list.getJSONObject(i));
                listSuggestedAdvisorIds.add(Integer.parseInt(advisor.getServerId()));
                listSuggestedAdvisorStatus.add(advisor.getStatusText());
            } catch (JSONException e) {
                Logger.printStackTrace(e);
            }
        }
        // Makes the list call getCount and getView again, which also refreshes the button.
        this.notifyDataSetChanged();
    }

    public void setSearchString(String searchString){
        // Does not refresh the list; only tracking on later taps uses the new query.
        mSearchString = searchString;
    }

    /**
     * Stored as the row view's tag, pairing the parsed advisor with the row's views so the click
     * listener can reach both.
     */
    private class Holder {
        Advisor adv;
        ViewHolder viewHolder = new ViewHolder();
    }



    private class ViewHolder {
        public TextView avatarTitle;
        public ImageView avatarStateImage;
        public TextView avatarPriceTime;
        public TextView avatarPrice;
        public ImageView avatarImage;
        public TextView avatarPriceOld;
        public TextView avatarPriceNew;
        public TextView avatarPriceTimeNew;
        /**
         * Rewritten on every getView so clicks report the row's current position.
         */
        public int position;
    }

    // Shows the regular price struck through next to the sale price when a sale applies
    private void setSlashedPrices(Advisor advisor, Holder holder) throws JSONException {
        // Example: 1234.5 formats as "1,234.50"; with the minimum of one integer digit, 0.5
        // formats as "0.50" rather than ".50". Separators follow the default locale.
        DecimalFormat df = new DecimalFormat("#,###,###.00");
        df.setMinimumIntegerDigits(1);
        // A sale is shown only when the regular fee is strictly higher than the after-sale fee;
        // equal fees show the single-price layout.
        if (advisor.getOnlineFee() > advisor.getOnlineFeeAfterSale()) {
            StrikethroughSpan span = new StrikethroughSpan();
            // Example: a fee of 3.99 gives "$3.99/minute".
            String priceOld = GetNullStringValue.getStringValue("$" + df.format(advisor.getOnlineFee()) + "/minute");
            holder.viewHolder.avatarPriceOld.setText(priceOld, TextView.BufferType.SPANNABLE);
            ((Spannable) holder.viewHolder.avatarPriceOld.getText()).setSpan(span, 0, priceOld.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.viewHolder.avatarPriceNew.setText(GetNullStringValue.getStringValue("$" + df.format(advisor.getOnlineFeeAfterSale())));
            holder.viewHolder.avatarPriceOld.setVisibility(View.VISIBLE);
            holder.viewHolder.avatarPriceNew.setVisibility(View.VISIBLE);
            holder.viewHolder.avatarPriceTimeNew.setVisibility(View.VISIBLE);
            // INVISIBLE hides the regular-price views but keeps their space in the layout, so the
            // row does not shift.
            holder.viewHolder.avatarPrice.setVisibility(View.INVISIBLE);
            holder.viewHolder.avatarPriceTime.setVisibility(View.INVISIBLE);
        } else {
            holder.viewHolder.avatarPriceNew.setVisibility(View.INVISIBLE);
            holder.viewHolder.avatarPriceOld.setVisibility(View.INVISIBLE);
            holder.viewHolder.avatarPriceTimeNew.setVisibility(View.INVISIBLE);
            // The regular price goes with the per_minute string in place of the sale views.
            holder.viewHolder.avatarPrice.setText("$" + df.format(advisor.getOnlineFee()));
            holder.viewHolder.avatarPriceTime.setText(R.string.per_minute);
            holder.viewHolder.avatarPrice.setVisibility(View.VISIBLE);
            holder.viewHolder.avatarPriceTime.setVisibility(View.VISIBLE);
        }
    }

}
