/*
 * Gson-mapped sale banner data from the experts responses, which can be turned into the app's
 * DisplayData.
 */
package com.evdedex.kasamba.android.experts.data.entity.response

import com.google.gson.annotations.SerializedName
import com.evdedex.kasamba.android.DisplayData

data class SaleDisplayData(
    @SerializedName("id")
    val id: Int,
    @SerializedName("html")
    val html: String,
    @SerializedName("isBanSale")
    val isBanSale: Boolean,
    @SerializedName("longText")
    val longText: String,
    @SerializedName("shortText")
    val shortText: String
) {
    /**
     * Passes html, isBanSale, the id as a string and longText by position; shortText is not
     * carried over.
     */
    fun toDisplayData(): DisplayData {
        return DisplayData(html, isBanSale, id.toString(), longText)
    }
}
