/*
 * Gson body for the search call, carrying SearchText along with StartIndex, Amount and CategoryId.
 */
package com.evdedex.kasamba.android.experts.data.entity.request

import com.google.gson.annotations.SerializedName

/**
 * channelType is an Int here, whereas the other two requests send a String under the same
 * ChannelType key.
 */
data class SearchRequest (
    @SerializedName("StartIndex") val startIndex: Int,
    @SerializedName("Amount") val amount: Int,
    @SerializedName("CategoryId") val categoryId: Int,
    @SerializedName("ChannelType") val channelType: Int,
    @SerializedName("SearchText") val searchText: String,
    @SerializedName("BanId") val banId: String,
    @SerializedName("irId") val irId: String
)
