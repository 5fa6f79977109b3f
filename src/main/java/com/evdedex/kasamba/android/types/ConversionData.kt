/*
 * Carries ad click and install values that Gson reads from JSON. Each @SerializedName key fills
 * the property it annotates; for example, "af_sub1" fills banId and "gclid" fills gclId. Every
 * property is a nullable String, so a key missing from the payload leaves its property null.
 */
package com.evdedex.kasamba.android.types

import com.google.gson.annotations.SerializedName

/**
 * Only banId and irId are var, so they can be changed after parsing.
 */
data class ConversionData(
    @SerializedName("af_sub1") var banId: String?,
    @SerializedName("af_sub2") var irId: String?,
    @SerializedName("af_sub3") val sorting: String?,
    @SerializedName("gclid") val gclId: String?,
    @SerializedName("af_sub4") val nativeIrClickId: String?,
    @SerializedName("af_keywords") val afKeywords: String?,
    @SerializedName("click_url") val clickUrl: String?,
    @SerializedName("google_label") val googleLabel: String?,
    @SerializedName("device_params") val deviceParams: String?,
    @SerializedName("click_time") val clickTime: String?,
    @SerializedName("loc_physical_ms") val locPhysicalMs: String?,
    @SerializedName("install_time") val installTime: String?,
    @SerializedName("af_ad") val afAd: String?,
    @SerializedName("ad") val ad: String?,
    @SerializedName("adset") val adSet: String?,
    @SerializedName("af_adset") val afAdSet: String?,
    @SerializedName("adgroup") val adGroup: String?,
    @SerializedName("campaign") val campaign: String?
    )
