/*
 * Account balance read from JSON by Gson. The serialized keys differ from the property names, so
 * "discountBalance" fills couponBalance and "reservation" fills reservedBalance.
 */
package com.evdedex.kasamba.android.accountActivity

import com.google.gson.annotations.SerializedName

data class Balance(
    @SerializedName("balance") val totalBalance: Double,
    @SerializedName("discountBalance") val couponBalance: Double,
    @SerializedName("reservation") val reservedBalance: Double,
    @SerializedName("currencyISOCode") val currency: String
)
