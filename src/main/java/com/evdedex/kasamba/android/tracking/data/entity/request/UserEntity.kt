/*
 * Member identity fields serialized by Gson; all three are non-nullable strings, so Kotlin callers
 * must supply a value for each.
 */
package com.evdedex.kasamba.android.tracking.data.entity.request

import com.google.gson.annotations.SerializedName

data class UserEntity(
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("securityLevel")
    val securityLevel: String,
    @SerializedName("registrationBannerId")
    val registrationBannerId: String
)
