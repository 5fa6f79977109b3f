/*
 * Shows a sort menu as a list: a header row with a Done button, check-mark rows for the sort
 * choices, and a switch row for showing available experts only. The constructor loads localized
 * labels in a fixed order, drops any that are empty, and picks the saved marketing sort as the
 * initially checked row. Clicking a check row moves `selected`, redraws the old and new rows and
 * reports the sort id. Done reports -1. The switch writes `showAvailableOnly`, and every callback
 * carries that flag.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.callBacks.SortClickListener;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.PrefsManager;

import java.util.ArrayList;

public class SortListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sort ids, matched against the saved marketing sorting. The first two also serve as view
     * types, and UP_TO_7 is also used as a row position in onBindViewHolder.
     */
    private static final int TOP_RATED_ADVISORS = 0;
    private static final int NEW_ADVISORS = 1;
    private static final int LOW_TO_HIGH = 3;
    private static final int HIGH_TO_LOW = 4;
    private static final int UP_TO_4 = 6;
    private static final int UP_TO_7 = 7;

    private ArrayList<String> sortType = new ArrayList<>();
    /**
     * Position of the checked row. It stays 1 when no saved sort matches a label.
     */
    private int selected = 1;
    private SortClickListener listener;
    private boolean showAvailableOnly;

    public SortListAdapter() {
        boolean isNewUser = PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser();
        // The switch starts on only for a new user when the configuration enables hiding busy
        // experts.
        showAvailableOnly = isNewUser && ConfigurationManager.getInstance().isHideBusyExpertsEnabled();
        sortType.add(LingualManager.getInstance(null).getString("sortbylabel"));
        sortType.add(LingualManager.getInstance(null).getString("sorthighestranktext"));
        sortType.add(LingualManager.getInstance(null).getString("sortnewpsychictext"));
        sortType.add(LingualManager.getInstance(null).getString("sortlowestpricetext"));
        sortType.add(LingualManager.getInstance(null).getString("sorthighestpricetext"));
        sortType.add(LingualManager.getInstance(null).getString("sortlessthan4text"));
        sortType.add(LingualManager.getInstance(null).getString("sortlessthan7text"));
        sortType.add(LingualManager.getInstance(null).getString("sorthidebusyexperttext"));
        // Empty labels are removed before the search, so the indices below match the rows that are
        // actually shown.
        removeSortType();
        for (int i = 0; i < sortType.size(); i++) {
            // Index 0 is the header and is never selected. With nothing removed, a saved sort of 3
            // matches the lowest-price label at index 3, so selected becomes 3. If several labels
            // match, the last one wins.
            if (getSortIdByString(sortType.get(i)) == PrefsManager.getInstance(KasambaApplication.getAppContext()).getMarketingSorting() && i != TOP_RATED_ADVISORS) {
                selected = i;
            }
        }

    }

    /**
     * Removes the first empty label and then rescans from the start. Example: empties at 2 and 3.
     * Removing 2 shifts the other to index 2, and the next pass catches it.
     */
    private void removeSortType() {
        for (int i = 0; i < sortType.size(); i++) {
            if (sortType.get(i).equals("")) {
                sortType.remove(i);
                removeSortType();
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view types come from getItemViewType: 0 for the header, 1 for check rows, 2 for the
        // switch row. Any other type gets no holder.
        switch (viewType) {
            case TOP_RATED_ADVISORS:
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_with_dona_row, parent, false);
                return new SortHolder(row);
            case NEW_ADVISORS:
                View sortWithVItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_with_v_item, parent, false);
                return new SortHolderWithV(sortWithVItem);
            case 2:
                View sortHolderWithToggle = LayoutInflater.from(parent.getContext()).inflate(R.layout.sort_with_togel, parent, false);
                return new SortHolderWithToggle(sortHolderWithToggle);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int i) {
        // A click paints the row with the highlight colour, so every bind resets it to white.
        // Otherwise a recycled row would keep the highlight.
        holder0.itemView.setBackgroundColor(Color.WHITE);

        if (i == 0) {
            SortHolder holder = (SortHolder) holder0;
            holder.title.setText(sortType.get(i));
            holder.doneBt.setOnClickListener(view -> {
                if (listener != null) {
                    // Done sends -1 instead of a sort id, together with the label of the currently
                    // checked row.
                    listener.onSortSelected(-1, sortType.get(selected), showAvailableOnly);
                }
            });
        } else if (i > 0 && i < 7) {
            SortHolderWithV holder = (SortHolderWithV) holder0;
            holder.title.setText(sortType.get(i));
            // Only the checked row shows the check image, a medium font and purple text. All other
            // rows are light and black.
            if (i != selected) {
                holder.vBT.setVisibility(View.INVISIBLE);
                holder.title.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                holder.title.setTextColor(ContextCompat.getColor(KasambaApplication.getAppContext(), R.color.black_text_no_opacity));
            } else {
                holder.vBT.setVisibility(View.VISIBLE);
                holder.title.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                holder.title.setTextColor(ContextCompat.getColor(KasambaApplication.getAppContext(), R.color.warm_purple));
            }
            // The listener keeps the position from bind time. Both the old and the new row are
            // notified, so one loses the check and the other gains it.
            holder.view.setOnClickListener(view -> {
                holder0.itemView.setBackgroundColor(ContextCompat.getColor(KasambaApplication.getAppContext(), R.color.menu_selected_background));
                int prevSelect = selected;
                selected = i;
                notifyItemChanged(i);
                notifyItemChanged(prevSelect);
                sendCallback(sortType.get(selected));
            });
        } else if (i == UP_TO_7) {
            SortHolderWithToggle holder = (SortHolderWithToggle) holder0;
            holder.title.setText(sortType.get(i));
            // The switch's own listener, set in the holder constructor, writes the change back to
            // showAvailableOnly.
            holder.sortSwitch.setChecked(showAvailableOnly);
        }

    }

    /**
     * Converts a label back to its sort id by comparing it with each localized string in turn. The
     * header and switch labels fall through to -1.
     */
    private int getSortIdByString(String sort) {
        if (sort.equals(LingualManager.getInstance(null).getString("sorthighestranktext"))) {
            return TOP_RATED_ADVISORS;
        } else if (sort.equals(LingualManager.getInstance(null).getString("sortnewpsychictext"))) {
            return NEW_ADVISORS;
        } else if (sort.equals(LingualManager.getInstance(null).getString("sortlowestpricetext"))) {
            return LOW_TO_HIGH;
        } else if (sort.equals(LingualManager.getInstance(null).getString("sorthighestpricetext"))) {
            return HIGH_TO_LOW;
        } else if (sort.equals(LingualManager.getInstance(null).getString("sortlessthan4text"))) {
            return UP_TO_4;
        } else if (sort.equals(LingualManager.getInstance(null).getString("sortlessthan7text"))) {
            return UP_TO_7;
        }
        return -1;
    }

    private void sendCallback(String sortBy) {
        int sortId = getSortIdByString(sortBy);
        if (listener != null) {
            // The id comes from the label passed in, while the label sent is the one at
            // `selected`. The click handler sets `selected` first, so both refer to the same row.
            listener.onSortSelected(sortId, sortType.get(selected), showAvailableOnly);
        }
    }

    @Override
    public int getItemCount() {
        return sortType.size();
    }

    public void setOnSortSelected(SortClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 1 to 6 are check rows. Every position from 7 on gets the switch type.
        if (position == 0) {
            return TOP_RATED_ADVISORS;
        }
        if (position > 0 && position < 7) {
            return NEW_ADVISORS;
        }
        return 2;
    }

    static class SortHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_title)
        TextView title;

        @BindView(R.id.sort_done_bt)
        TextView doneBt;

        SortHolder(View row) {
            super(row);
            ButterKnife.bind(this, row);
        }
    }

    static class SortHolderWithV extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_title)
        TextView title;

        @BindView(R.id.v_bt)
        ImageView vBT;

        @BindView(R.id.sort_with_v_view)
        RelativeLayout view;

        SortHolderWithV(View row) {
            super(row);
            ButterKnife.bind(this, row);
            // Makes the whole row clickable, in addition to the inner container that carries the
            // click listener.
            row.setClickable(true);
        }
    }

    /**
     * Not static, because the switch listener writes the adapter's showAvailableOnly field.
     */
    class SortHolderWithToggle extends RecyclerView.ViewHolder {
        @BindView(R.id.sort_title)
        TextView title;

        @BindView(R.id.sort_swith)
        SwitchMaterial sortSwitch;

        SortHolderWithToggle(View row) {
            super(row);
            ButterKnife.bind(this, row);
            sortSwitch.setOnCheckedChangeListener((compoundButton, b) -> showAvailableOnly = b);
        }
    }
}
