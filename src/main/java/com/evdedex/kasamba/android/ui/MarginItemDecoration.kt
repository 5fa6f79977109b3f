package com.evdedex.kasamba.android.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Start and end margins differ (8 vs 15), so keep them as separate constants.
 */
const val RECYCLER_VIEW_END_MARGIN =  15

const val RECYCLER_VIEW_START_MARGIN =  8

/**
 * Puts [verticalMargin] above and below each item and [horizontalMargin] on both sides.
 */
class MarginItemDecoration(private val verticalMargin: Int, private val horizontalMargin: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
    }
}
