/*
 * Operating system name and version, nested by Gson under the os key.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class OperationSystemEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String,
)
