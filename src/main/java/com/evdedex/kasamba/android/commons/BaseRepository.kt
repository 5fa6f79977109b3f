/*
 * Gives repositories a shared handler for failed Retrofit responses. Any code other than 401
 * becomes a ResultState.Error with that code and message, so a success passed here is also
 * reported as an Error. A 401 triggers a refresh-token request through TokenApi using the stored
 * refresh token and the app's user key. On success the new LoginToken is stored in ProfileManager
 * and the subclass's retryRequest runs again.
 */
package com.evdedex.kasamba.android.commons

import android.content.Context

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.authentication.data.TokenApi
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.types.LoginToken

import retrofit2.Response

abstract class BaseRepository<T>(
    private val context: Context,
    private val tokenApi: TokenApi
) {

    /**
     * Subclasses reissue their original call here, and its result is returned unchanged after a
     * successful refresh.
     */
    abstract suspend fun retryRequest(): ResultState<T>

    suspend fun handleServerResponse(response: Response<T>): ResultState<T> {
        if (response.code() != UNAUTHORIZED) { return ResultState.Error(ErrorState(response.code(), response.message())) }
        // On 401, refresh the access token, store it and retry the original request
        val siteId = if (ConfigurationManager.getInstance().enableSiteIdParamInAccessToken()) ConfigurationManager.getInstance().getSiteId() else null
        // The grant type and client name are fixed strings, and siteId is sent only when the
        // configuration enables it, otherwise null.
        val refreshTokenResponse = tokenApi.getRefreshToken(
            ProfileManager.getInstance().getRefreshToken(),
            "refresh_token",
            "nativeApp",
            context.resources.getString(R.string.user_key),
            siteId
        ).await()
        return if (refreshTokenResponse.isSuccessful) {
            // If the refresh succeeds with an empty body, the stored token stays as it was, but
            // the request is still retried.
            refreshTokenResponse.body()?.let { ProfileManager.getInstance().token = LoginToken(it) }
            retryRequest()
        } else {
            // A failed refresh reports 401 with the original response's message, not the refresh
            // response's.
            ResultState.Error(ErrorState(UNAUTHORIZED, response.message()))
        }
    }
}
