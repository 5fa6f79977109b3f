/*
 * Gson request object holding a hostname and an origin string for location data.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class LocationEntity(@SerializedName("hostname") val hostname: String,
                          @SerializedName("origin") val origin: String)
