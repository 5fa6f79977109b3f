/*
 * Holds registration tracking values that Gson maps to and from JSON, with each property bound by
 * @SerializedName to its snake_case key.
 */
package com.evdedex.kasamba.android.authentication.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, the install and click times included, so any parsing or conversion is
 * left to callers.
 */
data class RegistrationTrackingData (
    @SerializedName("gclid")
    val gclid: String,
    @SerializedName("native_ir_clickid")
    val nativeIrClickid: String,
    @SerializedName("device_params")
    val deviceParams: String,
    @SerializedName("af_keywords")
    val afKeywords: String,
    @SerializedName("install_time")
    val installTime: String,
    @SerializedName("click_time")
    val clickTime: String,
    @SerializedName("click_url")
    val clickUrl: String,
    @SerializedName("google_label")
    val googleLabel: String,
    @SerializedName("loc_physical_ms")
    val locPhysicalMs: String
)
