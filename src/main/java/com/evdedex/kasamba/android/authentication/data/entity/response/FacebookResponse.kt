/*
 * Maps the token response returned by the Facebook login call.
 */
package com.evdedex.kasamba.android.authentication.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * SerializedName is required because keys such as as:client_id and .issued are not valid Kotlin
 * names. Gson fills these fields reflectively, so a key missing from the JSON can leave a non-null
 * property null.
 */
data class FacebookResponse(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("refresh_token") val refreshToken: String,
        @SerializedName("isFbRegistration") val isFbRegistration: Boolean,
        @SerializedName("isAppleRegistration") val isAppleRegistration: Boolean,
        @SerializedName("as:client_id") val clientId: String,
        @SerializedName("issued") val issued: Long,
        @SerializedName(".issued") val issuedDate: String,
        @SerializedName("expires") val expires: Long,
        @SerializedName(".expires") val expiresDate: String)
