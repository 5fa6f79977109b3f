/*
 * Builds the JSON body for sign-up from credentials, client, site and tracking identifiers.
 */
package com.evdedex.kasamba.android.authentication.data.entity.request

import com.google.gson.annotations.SerializedName
import com.evdedex.kasamba.android.authentication.data.entity.response.RegistrationTrackingData

/**
 * SerializedName sets the wire keys, so email goes out as username and secretKey as client_secret;
 * changing an annotation changes the request format.
 */
data class SignUpRequest(
        @SerializedName("username") val email: String,
        @SerializedName("password") val password: String,
        @SerializedName("grant_type") val grantType: String,
        @SerializedName("client_id") val clientId: String,
        @SerializedName("client_secret") val secretKey: String,
        @SerializedName("siteId") val siteId: String,
        @SerializedName("banId") val banId: String,
        @SerializedName("irId") val irId: String,
        @SerializedName("tracking") val tracking: RegistrationTrackingData)
