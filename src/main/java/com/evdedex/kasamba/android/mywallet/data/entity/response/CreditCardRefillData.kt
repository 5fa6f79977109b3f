/*
 * Holds a card's refill settings from JSON: whether refill is enabled and a number of minutes.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.response

import com.google.gson.annotations.SerializedName

data class CreditCardRefillData (

        @SerializedName("is_enabled")
        val isEnabled : Boolean,

        @SerializedName("number_of_minutes")
        val numberOfMinutes : Int
)
