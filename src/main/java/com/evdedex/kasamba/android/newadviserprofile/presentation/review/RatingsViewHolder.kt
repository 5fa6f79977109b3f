/*
 * Caches the header views that ReviewsAdapter fills when the review count is not zero: average
 * rating text, people-count text and a star row.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.ui.types.RobotoLightTextView
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView

class RatingsViewHolder(view: View): RecyclerView.ViewHolder(view) {
    //region Views
    val averageRating: RobotoLightTextView = view.findViewById(R.id.tv_rating)
    val peopleAmount: RobotoRegularTextView = view.findViewById(R.id.tv_people_amount)
    /**
     * Construction throws if this id is missing from the layout or is not a LinearLayout.
     */
    val starLayout: LinearLayout = view.findViewById<View>(R.id.iv_adviser_rating) as LinearLayout
    //endregion
}
