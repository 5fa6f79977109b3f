/*
 * Implements the authentication repository over HTTP for sign-up, password login, silent login and
 * Facebook or Google login, turning each awaited response into ResultState.Success or
 * ResultState.Error. Each call succeeds only when the response exists, reports a successful status
 * and carries a body. The three login calls that succeed store a LoginToken built from the body in
 * the ProfileManager singleton, so code reading that token relies on one of them having finished.
 * Failures are reported to LogglyManager under an endpoint label, and all requests except silent
 * login carry fixed literals, the user_key string resource and ConfigurationManager's site id.
 */
package com.evdedex.kasamba.android.authentication.data.network

import android.content.Context
import android.util.Base64

import com.google.gson.Gson
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.authentication.data.AuthenticationApi
import com.evdedex.kasamba.android.authentication.data.SilentAuthenticationApi
import com.evdedex.kasamba.android.authentication.data.entity.request.SignUpRequest
import com.evdedex.kasamba.android.authentication.data.entity.response.FacebookResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.GoogleResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.LoginForTokenResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.RegistrationResponse
import com.evdedex.kasamba.android.authentication.data.entity.response.RegistrationTrackingData
import com.evdedex.kasamba.android.authentication.data.entity.response.UserInfoResponse
import com.evdedex.kasamba.android.authentication.repository.AuthenticationRepository
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorBody
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.types.LoginToken
import com.evdedex.kasamba.android.types.UserProfile

/**
 * The context serves only to read the user_key resource and to reach PrefsManager; silent login
 * uses its own API object, and every other call goes through authenticationApi.
 */
class AuthenticationRepositoryImpl(
    private val context: Context,
    private val authenticationApi: AuthenticationApi,
    private val silentAuthenticationApi: SilentAuthenticationApi
) : AuthenticationRepository {

    /**
     * Unlike the login calls, sign-up stores no token and is the only method that reads the
     * server's error body.
     */
    override suspend fun signUp(user: UserProfile): ResultState<RegistrationResponse> {

        val response = authenticationApi.signUp(getSignUpRequest(user)).await()

        when {
            // Comparing with true makes a null response fall to the else branch, which therefore
            // has to cope with a null response.
            response?.isSuccessful == true -> {
                response.body()?.let {
                    return ResultState.Success(it)
                } ?: run {
                    return ResultState.Error(ErrorState(0, response.message()))
                }
            }
            else -> {

                LogglyManager.getInstance().sendServerErrorResponse("Account/signup", response?.message())

                // The error starts from the HTTP code and message, then takes errorCode and
                // message from the JSON body when it parses; for example, a 400 response whose
                // body holds errorCode "12" yields code 12. If parsing fails or errorCode is not
                // numeric, the exception is logged and the HTTP values are kept.
                response?.errorBody()?.string()?.let {
                    val error = ErrorState(response.code(), response.message().toString())
                    try {
                        val gson = Gson()
                        val errorData = gson.fromJson(it, ErrorBody::class.java)
                        error.code = errorData.errorCode.toInt()
                        error.message = errorData.message
                    } catch (e: Exception) {
                        LogglyManager.getInstance().crateLogglyObjAndReport(
                            LogglyManager.LogLevel.ERROR,
                            e.message,
                            false,
                            LogglyManager.exceptionTag
                        );
                    }
                    return ResultState.Error(error)
                } ?: run {
                    // Reached with no error body or no response; the code falls back to 0, and a
                    // null response gives the literal message "null" because toString is called on
                    // a null value.
                    return ResultState.Error(ErrorState(response?.code() ?: 0, response?.message().toString()))
                }
            }
        }
    }

    /**
     * The site id is sent only when the configuration flag enables it, and null otherwise.
     */
    override suspend fun loginForToken(user: UserProfile): ResultState<LoginForTokenResponse> {
        val siteId = if (ConfigurationManager.getInstance().enableSiteIdParamInAccessToken()) {
            ConfigurationManager.getInstance().siteId
        } else {
            null
        }

        val response = authenticationApi.signIn(
            user.email,
            user.password,
            "password",
            "nativeApp",
            context.resources.getString(R.string.user_key),
            siteId
        ).await()

        return when {
            response?.isSuccessful == true -> {
                response.body()?.let {
                    // The token is stored before Success is returned, so a caller that sees
                    // Success finds it already set.
                    ProfileManager.getInstance().token = LoginToken(it)
                    ResultState.Success(it)
                } ?: run {
                    ResultState.Error(ErrorState(0, response.message()))
                }
            }
            else -> {

                LogglyManager.getInstance().sendServerErrorResponse("oauth/loginfortoken", response?.message())

                // The error code is always 0 here and the error body is not read, so server error
                // details reach only the log.
                val errorType = ErrorState(0, response?.message() ?: "")
                ResultState.Error(errorType)
            }
        }
    }

    /**
     * Takes no arguments and stores no token; it only reports whether the silent API returned user
     * info.
     */
    override suspend fun silentLogin(): ResultState<UserInfoResponse> {
        val response = silentAuthenticationApi.silentLogin().await()

        when {
            response?.isSuccessful == true -> {
                response.body()?.let {
                    return ResultState.Success(it)
                } ?: run {
                    return ResultState.Error(ErrorState(0, response.message()))
                }
            }
            else -> {

                LogglyManager.getInstance().sendServerErrorResponse("Account/Auth", response?.message())

                val errorType = ErrorState(0, response?.message() ?: "")
                return ResultState.Error(errorType)
            }
        }
    }

    override suspend fun loginWithFacebook(fbToken: String): ResultState<FacebookResponse> {

        // The Facebook token is sent Base64-encoded with an "access_token:" prefix
        val encodedToken = Base64.encode(
            "access_token:${fbToken}".toByteArray(),
            Base64.DEFAULT
        ).toString(Charsets.UTF_8)

        // Running inside the PrefsManager instance makes gclid and the other attribution names
        // resolve to its properties. The site id is sent unconditionally here, unlike in
        // loginForToken.
        val response = PrefsManager.getInstance(context).run {
            authenticationApi.loginWithFacebook(
                encodedToken,
                "password",
                "nativeApp",
                context.resources.getString(R.string.user_key),
                ConfigurationManager.getInstance().siteId,
                BannerManager.getInstance().getBannerId(BannerManager.BannerType.REGISTER),
                BannerManager.getInstance().getIrId(BannerManager.BannerType.REGISTER),
                gclid,
                nativeIrClickid,
                deviceParams,
                afKeywords,
                installTime,
                clickTime,
                clickUrl,
                googleLabel,
                locPhysical)
        }.await()

        // The response is handled the same way as in loginForToken: the token is stored on
        // success, and failures return code 0 with the HTTP message.
        return when {
            response?.isSuccessful == true -> {
                response.body()?.let {
                    ProfileManager.getInstance().token = LoginToken(it)
                    ResultState.Success(it)
                } ?: run {
                    ResultState.Error(ErrorState(0, response.message()))
                }
            }
            else -> {

                LogglyManager.getInstance().sendServerErrorResponse("Account/FacebookAuth", response?.message())
                val errorType = ErrorState(0, response?.message() ?: "")
                ResultState.Error(errorType)
            }
        }
    }

    /**
     * The Google token is passed through unencoded, and no attribution values from PrefsManager
     * are included, unlike in Facebook login.
     */
    override suspend fun loginWithGoogle(googleToken: String): ResultState<GoogleResponse> {

        val response = authenticationApi.loginWithGoogle(
            "password",
            "nativeApp",
            context.resources.getString(R.string.user_key),
            ConfigurationManager.getInstance().siteId,
            BannerManager.getInstance().getBannerId(BannerManager.BannerType.REGISTER),
            BannerManager.getInstance().getIrId(BannerManager.BannerType.REGISTER),
            googleToken
        ).await()

        return when {
            response?.isSuccessful == true -> {
                response.body()?.let {
                    ProfileManager.getInstance().token = LoginToken(it)
                    ResultState.Success(it)
                } ?: run {
                    ResultState.Error(ErrorState(0, response.message()))
                }
            }
            else -> {

                LogglyManager.getInstance().sendServerErrorResponse("Account/GoogleAuth", response?.message())
                val errorType = ErrorState(0, response?.message() ?: "")
                ResultState.Error(errorType)
            }
        }
    }

    /**
     * Reads the same nine attribution values from PrefsManager that Facebook login passes one by
     * one, bundled so sign-up can send them in a single request object.
     */
    private fun getTrackingInfo(): RegistrationTrackingData {
        return PrefsManager.getInstance(context).run {
            RegistrationTrackingData(
                gclid,
                nativeIrClickid,
                deviceParams,
                afKeywords,
                installTime,
                clickTime,
                clickUrl,
                googleLabel,
                locPhysical
            )
        }
    }

    /**
     * Reads the banner ids, site id and tracking values at call time, so sign-up sends whatever
     * the managers and preferences hold at that moment.
     */
    private fun getSignUpRequest(user: UserProfile): SignUpRequest {
        return SignUpRequest(
            user.email,
            user.password,
            "password",
            "nativeApp",
            context.resources.getString(R.string.user_key),
            ConfigurationManager.getInstance().siteId,
            BannerManager.getInstance().getBannerId(BannerManager.BannerType.REGISTER),
            BannerManager.getInstance().getIrId(BannerManager.BannerType.REGISTER),
            getTrackingInfo()
        )
    }
}
