/*
 * Declares the authentication operations as suspend functions, so they must be called from a
 * coroutine. Each wraps its own response type in ResultState, and the caller reads the outcome
 * from that state.
 */
package com.evdedex.kasamba.android.authentication.repository

import com.evdedex.kasamba.android.authentication.data.entity.response.FacebookResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.GoogleResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.LoginForTokenResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.RegistrationResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.UserInfoResponse
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.types.UserProfile

interface AuthenticationRepository {

    suspend fun silentLogin(): ResultState<UserInfoResponse>

    /**
     * loginForToken and signUp take a whole UserProfile. The two social logins take only the
     * provider's token string, and silentLogin takes nothing.
     */
    suspend fun loginForToken(user: UserProfile): ResultState<LoginForTokenResponse>

    suspend fun loginWithGoogle(googleToken: String): ResultState<GoogleResponse>

    suspend fun loginWithFacebook(fbToken: String): ResultState<FacebookResponse>

    suspend fun signUp(user: UserProfile): ResultState<RegistrationResponse>
}
