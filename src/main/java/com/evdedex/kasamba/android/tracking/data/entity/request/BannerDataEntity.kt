/*
 * Request body for BannerDataApi, carrying only the banner id.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class BannerDataEntity (
    @SerializedName("bannerId")
    val bannerId: Int
)
