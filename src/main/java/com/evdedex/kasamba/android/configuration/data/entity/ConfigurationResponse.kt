/*
 * Holds the configuration body: Gson reads the "Configuration" JSON object into a string-to-string
 * map.
 */
package com.evdedex.kasamba.android.configuration.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfigurationResponse(
    @Expose
    @SerializedName("Configuration")
    val result: MutableMap<String, String>
)
