/*
 * Gson body for the my-experts call, with the same properties as ExpertsRequest.
 */
package com.evdedex.kasamba.android.experts.data.entity.request

import com.google.gson.annotations.SerializedName

/**
 * sortBy maps to SortBy here rather than SortById, and under default Gson settings a null
 * hideBusyExperts is dropped from the JSON.
 */
data class MyExpertsRequest (
    @SerializedName("StartIndex") val startIndex: Int,
    @SerializedName("Amount") val amount: Int,
    @SerializedName("CategoryId") val categoryId: Int,
    @SerializedName("SortBy") val sortBy: Int,
    @SerializedName("ChannelType") val channelType: String,
    @SerializedName("IncludeSaleResponse") val includeSaleResponse: Boolean,
    @SerializedName("HideBusyExperts") val hideBusyExperts: Boolean?,
    @SerializedName("BanId") val banId: String,
    @SerializedName("irId") val irId: String
)
