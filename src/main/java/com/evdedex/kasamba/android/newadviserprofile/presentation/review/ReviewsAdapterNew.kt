/*
 * Shows a flat list of reviews with no header row: each position maps straight to the entry of
 * items at the same index. Every row is a ReviewViewHolderNew inflated from item_rating_new.
 * Replacing items copies the new list and rebinds all rows.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.review

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ExpertReviewsResponse
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.utils.getTime
import com.evdedex.kasamba.android.utils.getTimeAgo
import com.evdedex.kasamba.android.utils.getNewExpertRatingData
import com.evdedex.kasamba.android.utils.setStarsInView

class ReviewsAdapterNew( val context: Context, private val adviserDescriptionData: AdviserJsonObject?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    //region DataSource Objects
    private val itemList: MutableList<ExpertReviewsResponse> = mutableListOf()
    //endregion

    //region Custom Getters / Setters
    var items: List<ExpertReviewsResponse>
        get() = itemList
        set(value) {
            // Copying into itemList keeps the adapter's rows independent of later changes to the
            // list passed in.
            itemList.apply {
                clear()
                addAll(value)
            }
            notifyDataSetChanged()
        }
    //endregion

    //region Base Override Methods
    override fun getItemCount() = items.size

    /**
     * Only one holder class is ever created, so the view type is ignored.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder =
            ReviewViewHolderNew(LayoutInflater.from(context).inflate(R.layout.item_rating_new, viewGroup, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            // This unchecked cast holds because onCreateViewHolder creates nothing else.
            with(viewHolder as ReviewViewHolderNew){
                val item = items[position]
                viewHolder.nickname.text = item.memberName
                viewHolder.comment.text = item.review
                viewHolder.time.text = context.getTimeAgo(getTime(item.dateTime))
                // Unlike ReviewsAdapter's review rows, each rating here goes through
                // getNewExpertRatingData.
                setStarsInView(getNewExpertRatingData(item.rating, viewHolder.starRating))
            }
        }
    //endregion
}
