/*
 * Paints a row of five star ImageViews from a rating, using the fill, half and empty drawables
 * carried in StarData; the two factories differ only in drawable set.
 */
package com.evdedex.kasamba.android.utils

import android.widget.ImageView
import android.widget.LinearLayout

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.newadviserprofile.model.StarData

import org.json.JSONException

@Throws(JSONException::class)
fun setStarsInView(starData: StarData) {
    // The layout's first five children must be ImageViews, since each index up to 4 is cast.
    var i = 0
    // toInt truncates, so 3.7 fills indices 0 to 2 before the fraction is handled.
    val reviewStars = starData.reviewStars.toInt()
    //  add full stars
    while (i < reviewStars) {
        (starData.layout.getChildAt(i) as ImageView).setImageResource(starData.fillDrawable)
        i++
    }
    //  add half star
    val decimalPart = starData.reviewStars - reviewStars
    // Above 0.5 rounds up to a full star; any other positive fraction, exactly 0.5 included, shows
    // a half star, so 3.5 puts a half star at index 3.
    if (decimalPart > 0.5) {
        (starData.layout.getChildAt(i) as ImageView).setImageResource(starData.fillDrawable)
        i++
    } else if (decimalPart > 0) {
        (starData.layout.getChildAt(i) as ImageView).setImageResource(starData.halfDrawable)
        i++
    }
    //  add empty stars
    while (i < 5) {
        (starData.layout.getChildAt(i) as ImageView).setImageResource(starData.emptyDrawable)
        i++
    }
}

fun getExpertRatingData(averageRating: Double, layout: LinearLayout) = StarData(
    averageRating, layout, R.drawable.ic_fill_star_rating_purple,
    R.drawable.ic_half_star_rating_purple, R.drawable.ic_empty_star_rating_purple
)

fun getNewExpertRatingData(averageRating: Double, layout: LinearLayout) = StarData(
    averageRating, layout, R.drawable.ic_fill_star_rating,
    R.drawable.ic_half_star_rating, R.drawable.ic_empty_rating_star
)
