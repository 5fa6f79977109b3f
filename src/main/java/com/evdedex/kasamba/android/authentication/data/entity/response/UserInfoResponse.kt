/*
 * Carries a user's account data as Gson maps it from JSON with PascalCase keys, each property
 * bound to its key through @SerializedName.
 */
package com.evdedex.kasamba.android.authentication.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Only the first name, last name and primary email are nullable; the member ID, Guid and all four
 * Boolean flags are declared non-null.
 */
data class UserInfoResponse(
    @SerializedName("IsExpert") val isExpert: Boolean,
    @SerializedName("MemberID") val memberId: String,
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("PrimaryEmail") val primaryEmail: String?,
    @SerializedName("Guid") val guid: String,
    @SerializedName("IsChatEligible") val isChatEligible: Boolean,
    @SerializedName("IsFbRegister") val isFbRegister: Boolean,
    @SerializedName("IsAppleRegister") val isAppleRegister: Boolean,
)
