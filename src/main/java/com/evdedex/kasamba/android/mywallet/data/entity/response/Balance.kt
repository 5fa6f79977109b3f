/*
 * Holds a wallet balance that Gson reads from JSON, mapping the service's field names, such as
 * reservation and discountBalance, onto clearer property names.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.response

import com.google.gson.annotations.SerializedName

data class Balance (

        @SerializedName("balance")
        val totalBalance : Double,

        @SerializedName("discountBalance")
        val couponBalance : Double,

        @SerializedName("reservation")
        val reservedBalance : Double,

        @SerializedName("currencyISOCode")
        val currency : String
)
