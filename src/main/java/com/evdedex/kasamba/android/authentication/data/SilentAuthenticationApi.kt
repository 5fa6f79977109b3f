/*
 * Declares a POST with no body or parameters that returns user info, sending only the fixed
 * versionName header set in the annotation.
 */
package com.evdedex.kasamba.android.authentication.data

import com.evdedex.kasamba.android.authentication.data.entity.response.UserInfoResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.POST

interface SilentAuthenticationApi {
    @Headers("versionName: 3.13.2")
    @POST("https://api.example/Account/Auth")
    fun silentLogin(): Deferred<Response<UserInfoResponse>>
}
