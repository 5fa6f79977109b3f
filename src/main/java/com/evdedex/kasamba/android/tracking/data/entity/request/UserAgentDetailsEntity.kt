/*
 * Groups operating system and device details, nested in a log record under userAgentDetails.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class UserAgentDetailsEntity(
    @SerializedName("os")
    val os: OperationSystemEntity,
    @SerializedName("device")
    val device: DeviceEntity,
)
