/*
 * Holds the member details Gson reads from the details endpoint, with each JSON key bound to a
 * property through @SerializedName.
 */
package com.evdedex.kasamba.android.memberdetails.data.entity

import com.google.gson.annotations.SerializedName

data class MemberDetailsResponse (
    @SerializedName("didDoVoice") val didDoVoice: Boolean,
    @SerializedName("didDoChat") val didDoChat: Boolean,
    @SerializedName("isVip") val isVip: Boolean,
    @SerializedName("userRegistrationSiteId")val userRegistrationSiteId: Int,
    @SerializedName("userZodiacSign")val userZodiacSign: Int,
    @SerializedName("userCurrencyCode")val userCurrencyCode: Int,
    @SerializedName("userEmail")val userEmail: String,
    @SerializedName("responseStatus")val responseStatus: Int,
    @SerializedName("tierId") val tierId: Int,
    @SerializedName("isValidEmail")val isValidEmail: Boolean,
    @SerializedName("absoluteAnyPaidSession")val isAnyPaidSession: Boolean,
    @SerializedName("isMemberActive")val isMemberActive: Boolean
)
