/*
 * Shows an adviser's reviews in a RecyclerView with one extra rating header at position 0.
 * getItemViewType marks position 0 as ITEM_RATING and every other position as ITEM_REVIEW.
 * onCreateViewHolder picks the header class from reviewsCount, and onBindViewHolder dispatches on
 * the holder's class. Callers replace the data through items, which rebinds every row, header
 * included.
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
import com.evdedex.kasamba.android.utils.reviewFormat
import com.evdedex.kasamba.android.utils.getExpertRatingData
import com.evdedex.kasamba.android.utils.getNewExpertRatingData
import com.evdedex.kasamba.android.utils.setStarsInView

class ReviewsAdapter( val context: Context, private val adviserDescriptionData: AdviserJsonObject?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * ITEM_RATING serves both as the header's position and as its view type.
     */
    companion object {
        const val ITEM_RATING = 0
        const val ITEM_REVIEW = 1

    }

    //region DataSource Objects
    private val itemList: MutableList<ExpertReviewsResponse> = mutableListOf()
    //endregion

    //region Custom Getters / Setters
    var items: List<ExpertReviewsResponse>
        get() = itemList
        set(value) {
        // The values are copied into the backing list, so later changes to the caller's list do
        // not reach the adapter until items is set again.
        itemList.apply {
            clear()
            addAll(value)
        }
        notifyDataSetChanged()
    }
    //endregion

    //region Base Override Methods
    override fun getItemCount() = items.size +1

    /**
     * The second parameter receives the view type from getItemViewType, not a position, so 0
     * selects a header. With 3 reviews there are 4 rows: row 0 is the header and rows 1 to 3 are
     * reviews.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder =
        if (position == ITEM_RATING) {
            // A null adviserDescriptionData makes this comparison false, so the full
            // RatingsViewHolder is used.
            if (adviserDescriptionData?.reviewsCount == 0){
                NewAdviserRatingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new_adviser_rating, viewGroup, false))
            }else{
                RatingsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adviser_rating, viewGroup, false))
            }
        } else
            ReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ratings, viewGroup, false))


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when(viewHolder){
            is RatingsViewHolder -> {
                with(viewHolder){
                    averageRating.text = adviserDescriptionData?.averageRating.toString()
                    peopleAmount.text = context.getString(R.string.text_from_people, adviserDescriptionData?.reviewsCount?.reviewFormat())
                    // A missing averageRating falls back to 0.0 before the star data is built.
                    setStarsInView(getNewExpertRatingData(adviserDescriptionData?.averageRating ?: 0.0, starLayout))
                }
            }
            is NewAdviserRatingViewHolder -> {
                setStarsInView(getNewExpertRatingData(adviserDescriptionData?.averageRating ?: 0.0, viewHolder.starLayout))
            }
            is ReviewViewHolder ->{
                // The first row is the rating header, so reviews are shifted by one
                val item = items[position -1]
                with(viewHolder){
                    nickname.text = item.memberName
                    comment.text = item.review
                    time.text = context.getTimeAgo(getTime(item.dateTime))
                    setStarsInView(getExpertRatingData(item.rating, starRating))
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a header, so an empty items list still yields one row, the header
        // alone.
        return if (position == ITEM_RATING) ITEM_RATING else ITEM_REVIEW
    }
    //endregion
}
