/*
 * Gson fills each property from the JSON key named in its SerializedName annotation; errors is
 * typed Any, so whatever JSON value arrives there is kept in Gson's generic untyped form.
 */
package com.evdedex.kasamba.android.tracking.data.entity.response

import com.google.gson.annotations.SerializedName

data class BannerDataResponse(
    @SerializedName("bannerName")
    val bannerName: String,
    @SerializedName("campaignId")
    val campaignId: Int,
    @SerializedName("campaignName")
    val campaignName: String,
    @SerializedName("channelId")
    val channelId: Int,
    @SerializedName("channelName")
    val channelName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("isBannerSale")
    val isBannerSale: Boolean,
    @SerializedName("errors")
    val errors : Any,
)
