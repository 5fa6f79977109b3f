/*
 * Caches the views of one review row inflated from item_rating_new by ReviewsAdapterNew; it reads
 * the same ids as ReviewViewHolder, so both layouts must declare them.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView

class ReviewViewHolderNew(view: View): RecyclerView.ViewHolder(view) {
    //region Views
    val nickname: RobotoRegularTextView = view.findViewById(R.id.rrtv_nickname)
    val comment: RobotoRegularTextView = view.findViewById(R.id.rrtv_comment)
    val time: RobotoRegularTextView = view.findViewById(R.id.rrtv_time)
    /**
     * Construction throws if this id is absent or is not a LinearLayout.
     */
    val starRating: LinearLayout = view.findViewById<View>(R.id.iv_star_rating) as LinearLayout
    //endregion
}
