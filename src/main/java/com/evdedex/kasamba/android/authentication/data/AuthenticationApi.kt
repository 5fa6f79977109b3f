/*
 * Declares the Retrofit endpoints that obtain credentials: password sign-in, account sign-up, and
 * Facebook and Google token exchange. Each call returns a Deferred holding a Retrofit Response, so
 * the caller awaits it in a coroutine and checks the HTTP status itself instead of catching an
 * exception. Every path is an absolute URL, which Retrofit uses in place of any base URL. Sign-up
 * posts a JSON body, and the other three post form fields.
 */
package com.evdedex.kasamba.android.authentication.data

import com.evdedex.kasamba.android.authentication.data.entity.request.SignUpRequest
import com.evdedex.kasamba.android.authentication.data.entity.response.FacebookResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.GoogleResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.LoginForTokenResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.RegistrationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthenticationApi {

    @FormUrlEncoded
    @POST("https://api.example/oauth/loginfortoken")
    fun signIn(
            @Field("username") email: String,
            @Field("password") password: String,
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("SiteId") siteId: String?
    ): Deferred<Response<LoginForTokenResponse>>

    @POST("https://api.example/Account/signup")
    fun signUp(
            @Body signUpRequest: SignUpRequest
    ): Deferred<Response<RegistrationResponse>>

    /**
     * All sixteen parameters are non-null, so every field is always sent, even when its value is
     * empty.
     */
    @FormUrlEncoded
    @POST("https://api.example/Account/FacebookAuth")
    fun loginWithFacebook(
            @Field("facebookToken") fbToken: String,
            @Field("grant_type") grandType: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("siteId") siteId: String,
            @Field("banId") banId: String,
            @Field("irId") irId: String,
            @Field("gclid") gclId: String,
            @Field("native_ir_clickid") nativeIrClickid: String,
            @Field("device_params") deviceParams: String,
            @Field("af_keywords") afKeywords: String,
            @Field("install_time") installTime: String,
            @Field("click_time") clickTime: String,
            @Field("click_url") clickUrl: String,
            @Field("google_label") googleLabel: String,
            @Field("loc_physical_ms") locPhysicalMs: String
    ): Deferred<Response<FacebookResponse>>

    /**
     * googleToken is marked encoded, so Retrofit adds it to the form without escaping it, and the
     * caller must pass a value that is already URL-encoded.
     */
    @FormUrlEncoded
    @POST("https://api.example/Account/GoogleAuth")
    fun loginWithGoogle(
            @Field("grant_type") grandType: String,
            @Field("client_id") clientId: String,
            @Field("client_secret") clientSecret: String,
            @Field("siteId") siteId: String,
            @Field("banId") banId: String,
            @Field("irId") irId: String,
            @Field(value = "googleToken", encoded = true) googleToken: String
    ): Deferred<Response<GoogleResponse>>
}
