/*
 * Holds the star row for the rating header that ReviewsAdapter shows when the adviser's review
 * count is zero; only stars are bound.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.kasamba.android.R

class NewAdviserRatingViewHolder(view: View): RecyclerView.ViewHolder(view) {
    //region Views
    val starLayout: LinearLayout = view.findViewById<View>(R.id.iv_new_adviser_rating) as LinearLayout
    //endregion
}
