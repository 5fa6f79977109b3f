/*
 * Callbacks for tapping a sort control and picking a sort option.
 */
package com.evdedex.kasamba.android.callBacks;

import android.view.View;

public interface SortClickListener {

    void onSortClicked(View view);
    void onSortSelected(int position, String sortText, boolean isAsc);
}
