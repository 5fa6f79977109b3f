/*
 * Starts sign-up, password login, silent login, Facebook login and Google login, each as a
 * background coroutine that calls the matching AuthenticationRepository method. Each flow posts
 * its ResultState to its own SingleLiveEvent, which the UI observes. If a call throws, that flow's
 * exception handler posts a ResultState.Error to the same event and reports the failed endpoint
 * through LogglyManager. So an observer gets either the repository's result or an error on one
 * event per flow. The flows share no state, so they can be started in any order.
 */
package com.evdedex.kasamba.android.authentication.presentation

import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.authentication.data.entity.response.FacebookResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.GoogleResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.LoginForTokenResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.RegistrationResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.UserInfoResponse
import com.evdedex.kasamba.android.authentication.repository.AuthenticationRepository
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.types.UserProfile
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AuthenticationViewModel @Inject constructor(private val authenticationRepository: AuthenticationRepository) : ViewModel() {

    /**
     * Each event is created lazily on first access and then reused, so the observer and any later
     * post always use the same instance.
     */
    val registrationResponse by lazy { SingleLiveEvent<ResultState<RegistrationResponse>>() }
    val loginForTokenResponse by lazy { SingleLiveEvent<ResultState<LoginForTokenResponse>>() }
    val userInfoResponse by lazy { SingleLiveEvent<ResultState<UserInfoResponse>>() }
    val facebookResponse by lazy { SingleLiveEvent<ResultState<FacebookResponse>>() }
    val googleResponse by lazy { SingleLiveEvent<ResultState<GoogleResponse>>() }


    /**
     * Sign-up writes a breadcrumb to LogglyManager before launching, so it is in place before any
     * error report the handler sends.
     */
    fun signUp(user: UserProfile) {
        LogglyManager.getInstance().appendAdditionalInfo("SIGNUP", "ProfileManager SignUP", "177")
        // Failures are posted as an error state and reported to Loggly
        val handler = CoroutineExceptionHandler { _, exception ->
            registrationResponse.postValue(ResultState.Error(ErrorState(0, exception.message ?: "")))
            LogglyManager.getInstance().sendServerErrorResponse("Account/signup", exception.message)
        }
        // The launched coroutine runs on the default dispatcher, off the main thread, which is why
        // results are delivered with postValue. Because it is in GlobalScope, it is not cancelled
        // when this ViewModel is cleared.
        GlobalScope.launch(context = handler) {
            registrationResponse.postValue(authenticationRepository.signUp(user))
        }.start()
    }

    fun signIn(user: UserProfile) {
        LogglyManager.getInstance().appendAdditionalInfo("LOGIN", "ProfileManager Sign-in", "218")
        // Error code 0 is used for every thrown failure. A null exception message becomes an empty
        // string, so an exception with no message gives ErrorState(0, "").
        val handler = CoroutineExceptionHandler { _, exception ->
            loginForTokenResponse.postValue(ResultState.Error(ErrorState(0, exception.message ?: "")))
            LogglyManager.getInstance().sendServerErrorResponse("oauth/loginfortoken", exception.message)
        }
        GlobalScope.launch(context = handler) {
            loginForTokenResponse.postValue(authenticationRepository.loginForToken(user))
        }.start()
    }

    /**
     * Silent login passes no credentials. The repository call alone decides which user info comes
     * back.
     */
    fun silentLogin() {
        val handler = CoroutineExceptionHandler { _, exception ->
            userInfoResponse.postValue(ResultState.Error(ErrorState(0, exception.message ?: "")))
            LogglyManager.getInstance().sendServerErrorResponse("Account/Auth", exception.message)
        }
        GlobalScope.launch(context = handler) {
            userInfoResponse.postValue(authenticationRepository.silentLogin())
        }.start()
    }

    /**
     * The Facebook token is passed unchanged to the repository.
     */
    fun loginWithFacebook(fbToken: String) {
        val handler = CoroutineExceptionHandler { _, exception ->
            facebookResponse.postValue(ResultState.Error(ErrorState(0, exception.message ?: "")))
            LogglyManager.getInstance().sendServerErrorResponse("Account/FacebookAuth", exception.message)
        }
        GlobalScope.launch(context = handler) {
            facebookResponse.postValue(authenticationRepository.loginWithFacebook(fbToken))
        }.start()
    }

    /**
     * The Google token is passed unchanged, and failures are reported under the GoogleAuth
     * endpoint.
     */
    fun loginWithGoogle(googleToken: String) {
        val handler = CoroutineExceptionHandler { _, exception ->
            googleResponse.postValue(ResultState.Error(ErrorState(0, exception.message ?: "")))
            LogglyManager.getInstance().sendServerErrorResponse("Account/GoogleAuth", exception.message)
        }
        GlobalScope.launch(context = handler) {
            googleResponse.postValue(authenticationRepository.loginWithGoogle(googleToken))
        }.start()
    }

}
