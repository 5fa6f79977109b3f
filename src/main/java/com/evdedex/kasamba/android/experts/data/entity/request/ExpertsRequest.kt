/*
 * Gson body for the category experts call, where each property is sent under its SerializedName
 * key.
 */
package com.evdedex.kasamba.android.experts.data.entity.request

import com.google.gson.annotations.SerializedName

/**
 * sortBy goes out as SortById, unlike SortBy in MyExpertsRequest, and under Gson's default
 * settings a null hideBusyExperts is left out of the JSON.
 */
data class ExpertsRequest (
    @SerializedName("StartIndex") val startIndex: Int,
    @SerializedName("Amount") val amount: Int,
    @SerializedName("CategoryId") val categoryId: Int,
    @SerializedName("SortById") val sortBy: Int,
    @SerializedName("ChannelType") val channelType: String,
    @SerializedName("IncludeSaleResponse") val includeSaleResponse: Boolean,
    @SerializedName("HideBusyExperts") val hideBusyExperts: Boolean?,
    @SerializedName("BanId") val banId: String,
    @SerializedName("irId") val irId: String
)
