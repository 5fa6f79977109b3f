package com.evdedex.kasamba.android.authentication.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Token reply of Account/GoogleAuth; isGoogleRegistration is true when this login created the
 * account.
 */
data class GoogleResponse(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("refresh_token") val refreshToken: String,
        @SerializedName("isGoogleRegistration") val isGoogleRegistration: Boolean,
        @SerializedName(".issued") val issuedDate: String,
        @SerializedName("expires") val expires: Long,
        @SerializedName(".expires") val expiresDate: String)
