/*
 * Turns a promotion's expiration date string into a short "time remaining" label. Each function
 * subtracts the current time from getTime(date) and divides by 3,600,000 ms to get whole hours
 * left. The two functions use different hour bands: one only returns the label, and the other also
 * sets the label and its color on a TextView.
 */
package com.evdedex.kasamba.android.promotion

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.utils.getTime

/**
 * Returns an empty string when date is null or more than 71 hours remain. Integer division
 * truncates, so 47.9 hours gives 47 and shows one day. An already passed time gives zero or a
 * negative value and shows ending soon.
 */
fun Context.getPromotionTimeExpiration(date: String?): String {
    var time = ""
    date?.let {
        val expirationTime: Long = getTime(it) - System.currentTimeMillis()
        val expirationTimeOfHour = expirationTime / 3600000
        time = when {
            48 <= expirationTimeOfHour && 71 >= expirationTimeOfHour -> resources.getString(R.string.text_two_days_remaining)
            24 <= expirationTimeOfHour && 47 >= expirationTimeOfHour -> resources.getString(R.string.text_one_day_remaining)
            //Less than 24 hours remaining
            24 > expirationTimeOfHour -> resources.getString(R.string.text_ending_soon)
            else -> ""
        }
    }
    return time
}

/**
 * There is no two-day band here, so 48 hours or more and a null date both get the neutral
 * don't-miss-it text. Only under 48 hours is the flamenco color used. For example, 30 hours gives
 * one day remaining.
 */
fun Context.setExpertPromotionTimeExpiration(date: String?, textView: TextView) {
    if (date != null) {
        val expirationTime: Long = getTime(date) - System.currentTimeMillis()
        val expirationTimeOfHour = expirationTime / 3600000
        when {
            24 <= expirationTimeOfHour && 47 >= expirationTimeOfHour -> {
                textView.setTextColor(ContextCompat.getColor(this, R.color.flamenco))
                textView.text = resources.getString(R.string.text_one_day_remaining)
            }
            //Less than 24 hours remaining
            24 > expirationTimeOfHour -> {
                textView.setTextColor(ContextCompat.getColor(this, R.color.flamenco))
                textView.text = resources.getString(R.string.text_ending_soon)
            }
            else -> {
                textView.setTextColor(ContextCompat.getColor(this, R.color.promotion_message))
                textView.text = resources.getString(R.string.text_dont_miss_it)
            }
        }
    } else {
        textView.setTextColor(ContextCompat.getColor(this, R.color.promotion_message))
        textView.text = resources.getString(R.string.text_dont_miss_it)
    }

}
