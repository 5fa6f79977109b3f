package com.evdedex.kasamba.android.authentication.data

import com.evdedex.kasamba.android.authentication.data.entity.response.LoginForTokenResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {
    /**
     * Exchanges the refresh token for a new access token. A null siteId leaves the SiteId field out.
     */
    @FormUrlEncoded
    @POST("https://api.example/oauth/loginfortoken")
    fun getRefreshToken(
            @Field("refresh_token") refreshToken: String?,
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("SiteId") siteId: String?
    ): Deferred<Response<LoginForTokenResponse>>
}
