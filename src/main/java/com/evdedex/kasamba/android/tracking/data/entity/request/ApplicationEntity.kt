/*
 * Gson-serialized description of the sending application, nested inside ContextEntity. Each
 * SerializedName repeats its property name, so renaming a Kotlin property leaves the JSON key
 * unchanged.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class ApplicationEntity(@SerializedName("applicationName") val applicationName: String,
                             @SerializedName("environment") val environment: String,
                             @SerializedName("isMobileNative") val isMobileNative: Boolean,
                             @SerializedName("siteId") val siteId: Int,
                             @SerializedName("siteName") val siteName: String,
                             @SerializedName("version") val version: String,
                             @SerializedName("areaName") val areaName: String)
