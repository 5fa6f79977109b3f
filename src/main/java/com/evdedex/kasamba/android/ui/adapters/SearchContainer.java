/*
 * Runs a search popup tied to a HomePageToolbar. Typed text of three or more characters waits 500
 * ms in a Handler, then goes to NetworkManager, and the advisor JSON that comes back fills a
 * SearchAdapter. Network callbacks post back onto that same Handler. There a response is shown
 * only if search is still open and the text has not changed since the request. Picking a search,
 * or pressing the all-results button, hands the text to SearchCallback, records a search event
 * with the advisors last shown, and resets the toolbar.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.tracking.domain.models.SearchPerformedEntity;
import com.evdedex.kasamba.android.tracking.domain.models.SearchType;
import com.evdedex.kasamba.android.tracking.presentation.FunnelTrackingEventsManager;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.toolbar.HomePageToolbar;
import com.evdedex.kasamba.android.utils.Logger;
import com.evdedex.kasamba.android.utils.SearchInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchContainer implements SearchInterface {

    private final MainActivity    mActivity;
    /**
     * Latest text passed to searchTextChanged, updated on every call; responses and both click
     * paths treat it as the current search.
     */
    private       String          mLastSearchString;
    /**
     * Gate for showing responses: set on open and while typing, cleared on close or when a search
     * is chosen, so a response arriving after either is dropped.
     */
    private       boolean         mSearchAvailable;
    private final HomePageToolbar mToolbar;
    private final FunnelTrackingEventsManager funnelEventsManager;
    private final LinearLayout mSearchLayout;
    private final SearchCallback mSearchCB;
    private final SearchHandler mSearchHandler;
    private final ListView     mSearchList;
    private final TextView     mSearchResButton;
    private final View         mSearchProgress;
    private final String       mPageName;
    private String trackingPageName;
    /**
     * Reused buffers, cleared and refilled by trackSaveSearch on each call.
     */
    private final List<Integer> listSuggestedAdvisorIds = new ArrayList<>();
    private final List<String> listSuggestedAdvisorStatus = new ArrayList<>();
    private final SearchAdapter  mSearchAdapter;
    /**
     * Advisors from the last accepted response, replaced by each one and read by trackSaveSearch
     * to report what was suggested. It starts empty, so a search made before any response reports
     * empty lists.
     */
    JSONArray        mSearchResList = new JSONArray();


    public SearchContainer(MainActivity mActivity, HomePageToolbar mToolbar, @NonNull ViewGroup fragmentView, String pageName, FunnelTrackingEventsManager funnelEventsManager, String trackingPageName, SearchCallback searchCB) {

        this.mActivity = mActivity;
        this.mToolbar = mToolbar;
        mPageName = pageName;
        mSearchCB = searchCB;

        // A Handler built with no looper argument binds to the looper of the thread running this
        // constructor; delayed searches and network results both run there.
        mSearchHandler = new SearchHandler();
        this.funnelEventsManager = funnelEventsManager;
        this.trackingPageName = trackingPageName;

        //Search Popup
        mSearchLayout = fragmentView.findViewById(R.id.search_layout);
        mSearchList = fragmentView.findViewById(R.id.search_results);
        mSearchResButton = fragmentView.findViewById(R.id.all_results);
        mSearchProgress = mSearchLayout.findViewById(R.id.pb_loading_indicator);

        // mLastSearchString is still null at this point; the adapter receives the real text
        // through setSearchString when results arrive.
        mSearchAdapter = new SearchAdapter(mActivity, mLastSearchString, mSearchResButton, pageName, funnelEventsManager);
        mSearchList.setAdapter(mSearchAdapter);

        // Reports the latest typed text, which can be newer than the text the shown results came
        // from while a new search is still waiting out its delay.
        mSearchResButton.setOnClickListener(v -> {
            EventTrackingManager.getInstance().onSeeAllResultClicked(mLastSearchString);

            mSearchCB.onSearchClicked(mLastSearchString);
            trackSaveSearch(mLastSearchString);
            mToolbar.resetToolobar();
        });


    }

    /**
     * Collects the server id and status text of each advisor in mSearchResList and saves them with
     * the given text as a direct search. An entry whose JSON fails to parse is logged and skipped,
     * so the lists can be shorter than the result array.
     */
    private void trackSaveSearch(String string) {
        listSuggestedAdvisorIds.clear();
        listSuggestedAdvisorStatus.clear();
        for (int i = 0; i < mSearchResList.length(); i++) {
            try {
                Advisor ads = new Advisor(mSearchResList.getJSONObject(i));
                listSuggestedAdvisorIds.add(Integer.parseInt(ads.getServerId()));
                listSuggestedAdvisorStatus.add(ads.getStatusText());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SearchPerformedEntity searchPerformedEntity = new SearchPerformedEntity(SearchType.DIRECT.getSearchType(), trackingPageName, string, listSuggestedAdvisorIds, listSuggestedAdvisorStatus, null, null);
        funnelEventsManager.saveSearch(searchPerformedEntity);

    }

    /**
     * Only text longer than two characters that differs from the previous text schedules a search,
     * replacing any pending one, 500 ms later. For example, typing "ta", "tar", "taro" quickly
     * leaves a single message, for "taro". Shorter text cancels any pending search and hides the
     * popup.
     */
    public void searchTextChanged(CharSequence s, int start, int before, int count) {
        String keywords = s.toString();
        if (s.length() > 2) {
            if (!keywords.equals(mLastSearchString)) {
                mSearchHandler.removeMessages(SearchHandler.SEARCH_TASK);
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("search", keywords);
                msg.setData(bundle);
                msg.what = SearchHandler.SEARCH_TASK;
                mSearchHandler.sendMessageDelayed(msg, 500L);
                // Typing reopens the gate that a chosen search or a close had shut.
                mSearchAvailable = true;
            }
        } else {
            mSearchHandler.removeMessages(SearchHandler.SEARCH_TASK);
            mSearchLayout.setVisibility(View.GONE);
        }
        // Stored after the comparison above, so that the comparison is against the previous text.
        mLastSearchString = s.toString();
    }

    public void onSearchOpened(){
        EventTrackingManager.getInstance().onSearchClicked(mPageName);
        mSearchAvailable = true;
    }

    /**
     * Clears the shown results and shuts the gate, so a response still in flight is ignored.
     */
    public void onSearchClosed(){
        EventTrackingManager.getInstance().onSearchClosed(mPageName);
        mSearchAdapter.removeAll();
        mSearchLayout.setVisibility(View.GONE);
        mSearchAvailable = false;
    }

    /**
     * Handles a submitted search; shutting the gate afterwards keeps a late response from filling
     * the results once the callback has taken over.
     */
    public void onSearchClicked(String str) {
        trackSaveSearch(str);
        EventTrackingManager.getInstance().onSearchClicked(mPageName);
        mSearchCB.onSearchClicked(str);
        mSearchAvailable = false;
        mToolbar.resetToolobar();
    }

    public interface SearchCallback {
        void onSearchClicked(String keywords);
    }

    /**
     * Handles only SEARCH_TASK, whose bundle carries the text under the key "search", on the
     * looper it was bound to.
     */
    private class SearchHandler
            extends Handler {
        static final int SEARCH_TASK = 0;

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEARCH_TASK:
                    Bundle data = msg.getData();
                    String keywords = data.getString("search");


                    // Shows the popup holding only the spinner until this request answers.
                    mSearchLayout.setVisibility(View.VISIBLE);
                    mSearchProgress.setVisibility(View.VISIBLE);
                    mSearchResButton.setVisibility(View.GONE);
                    mSearchList.setVisibility(View.GONE);

                    // Both callbacks post their view work back to this Handler rather than
                    // touching views directly, so that work runs on the handler's looper whichever
                    // thread calls them.
                    NetworkManager.getInstance().getSearchResult(keywords, 3, new NetworkManager.ServerCallback() {
                        public void onSuccess(Object serverResString) {
                            EventTrackingManager.getInstance().onSearchAutoCompleteLoaded();
                            if (mActivity == null) {
                                return;
                            }

                            mSearchHandler.post(() -> {
                                try {
                                    // Drops the response if search was closed or chosen, or if the
                                    // text has moved on; for example, a reply for "tar" arriving
                                    // after "taro" was typed is ignored.
                                    if (!mSearchAvailable || !keywords.equals(mLastSearchString)) {
                                        return;
                                    }

                                    // A reply with no "Advisors" array throws JSONException here,
                                    // which the catch below logs and reports, leaving the popup in
                                    // its loading state.
                                    JSONObject result = new JSONObject((String) serverResString);
                                    mSearchResList = result.getJSONArray("Advisors");
                                    if (mSearchResList == null) {
                                        mSearchResList = new JSONArray();
                                    }
                                    // Uses the newest typed text, which matches the keywords
                                    // this response was for.
                                    mSearchAdapter.setSearchString(mLastSearchString);
                                    mSearchAdapter.setNewList(mSearchResList);
                                    mSearchProgress.setVisibility(View.GONE);
                                    mSearchList.setVisibility(View.VISIBLE);
                                    mSearchResButton.setVisibility(View.VISIBLE);
                                    mSearchAdapter.notifyDataSetChanged();

                                } catch (JSONException ex) {
                                    Logger.printStackTrace(ex);
                                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, ex.getMessage(), false, LogglyManager.exceptionTag);
                                }
                            });
                        }

                        // Reported, and the popup is hidden if this is still the current search.
                        public void onFailure(Throwable ex) {
                            LogglyManager.getInstance().sendServerErrorResponse("Pages/Search", ex.getMessage());
                            mSearchHandler.post(() -> {
                                if (keywords.equals(mLastSearchString)) {
                                    mSearchLayout.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    break;
            }
        }
    }
}
