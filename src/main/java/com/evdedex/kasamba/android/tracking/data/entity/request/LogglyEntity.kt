/*
 * Describes one log record for Gson, nesting context, location and user-agent objects beside the
 * level, category and message strings.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class LogglyEntity(
    @SerializedName("timestamp")
    val date: String,
    @SerializedName("logLevel")
    val logLevel: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("context")
    val context: ContextEntity,
    @SerializedName("location")
    val location: LocationEntity,
    @SerializedName("userAgentDetails")
    val userAgentDetails: UserAgentDetailsEntity,
)
