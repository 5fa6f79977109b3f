package com.evdedex.kasamba.android.authentication.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Token reply of oauth/loginfortoken. Gson fills the fields by reflection, so a missing key leaves
 * a String null and a Long 0.
 */
data class LoginForTokenResponse(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("refresh_token") val refreshToken: String,
        @SerializedName(".issued") val issuedDate: String,
        @SerializedName("expires") val expires: Long,
        @SerializedName(".expires") val expiresDate: String)
