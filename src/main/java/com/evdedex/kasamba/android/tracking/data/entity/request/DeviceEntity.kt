/*
 * Gson request object holding a device's model and vendor strings.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class DeviceEntity(@SerializedName("model") val model: String,
                        @SerializedName("vendor") val vendor: String)
