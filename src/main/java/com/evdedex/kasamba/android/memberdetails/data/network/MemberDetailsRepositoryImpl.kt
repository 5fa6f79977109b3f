/*
 * Fetches member details only when a stored access token exists, and wraps the outcome in a
 * ResultState. The token preferences go to ProfileManager before the request is awaited. A body
 * returns Success, and an inactive member is also logged out. Failures give an ErrorState from the
 * HTTP status or a parsed error body.
 */
package com.evdedex.kasamba.android.memberdetails.data.network

import android.content.Context
import com.google.gson.Gson
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorBody
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.memberdetails.data.MemberDetailsApi
import com.evdedex.kasamba.android.memberdetails.data.entity.MemberDetailsResponse
import com.evdedex.kasamba.android.memberdetails.repository.MemberDetailsRepository

class MemberDetailsRepositoryImpl(
    private val memberDetailsApi: MemberDetailsApi,
    val context: Context
) : MemberDetailsRepository {

    override suspend fun getMemberDetails(): ResultState<MemberDetailsResponse> {
        val sp = context.getSharedPreferences("tokenPrefs", Context.MODE_PRIVATE)
        if (sp.contains("accessToken")) {
            ProfileManager.getInstance().setLocalToken(sp)
            val response = memberDetailsApi.getMemberDetails().await()
            return when {
                // Only a 2xx status takes this branch; any other response falls to the error path.
                response?.isSuccessful ?: false -> {
                    val memberDetails = response.body()
                    if (memberDetails != null) {
                        // An inactive member is logged out locally
                        if(memberDetails.isMemberActive == false) {
                            // Clearing first removes accessToken, so later calls skip the request
                            // and return the token-missing error.
                            sp.edit().clear().apply()
                            ProfileManager.getInstance().forceLogout(sp)
                        }
                        // Success is still returned for an inactive member, after the logout.
                        return ResultState.Success(response.body()!!)
                    } else {
                        // A 2xx status with no body gives code 0 and the HTTP reason phrase.
                        val errorState = ErrorState(0, response.message())
                        ResultState.Error(errorState)
                    }
                }
                else -> {
                    LogglyManager.getInstance().sendServerErrorResponse("GetMemberDetails", response?.message())
                    val errorString = response?.errorBody()?.string()
                    if(errorString != null)
                    {
                        // Starts from the HTTP status and reason phrase, e.g. 400, and keeps them
                        // unless the body parses.
                        var errorState = ErrorState(response.code(), response.message().toString())
                        try {
                                val gson = Gson()
                                val errorBody = gson.fromJson(errorString, ErrorBody::class.java)
                                errorState.code = Integer.parseInt(errorBody.errorCode)
                                errorState.message = errorBody.message
                        } catch (e: Exception) {
                            // Failures are only logged; code is set before message, so a
                            // non-numeric errorCode keeps both defaults.
                            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.message, false,LogglyManager.exceptionTag)
                        }

                        return ResultState.Error(errorState)
                    } else {
                        return ResultState.Error(
                            ErrorState(
                                response?.code() ?: 0,
                                response?.message().toString()
                            )
                        )
                    }

                }
            }
        } else {
            // With no stored token, no request is sent.
            return ResultState.Error(ErrorState(0, ""))
        }
    }
}
