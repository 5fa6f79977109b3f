/*
 * Holds the card expiry as separate integer month and year, read by Gson from the card's expiry
 * object.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.response

import com.google.gson.annotations.SerializedName

data class CreditCardHolderDetails (

        @SerializedName("month")
        val month : Int,

        @SerializedName("year")
        val year : Int

)
