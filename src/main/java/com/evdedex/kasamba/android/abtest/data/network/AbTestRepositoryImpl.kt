/*
 * Fetches the A/B test group for a test name and turns the HTTP outcome into a ResultState. The
 * request pairs the name with the site id from ConfigurationManager. A successful body becomes
 * Success. Failures are reported to LogglyManager and become Error, using the server's JSON error
 * body when it parses.
 */
package com.evdedex.kasamba.android.abtest.data.network

import com.google.gson.Gson
import com.evdedex.kasamba.android.abtest.data.AbTestApi
import com.evdedex.kasamba.android.abtest.data.entity.AbTestRequest
import com.evdedex.kasamba.android.abtest.data.entity.AbTestResponse
import com.evdedex.kasamba.android.abtest.repository.AbTestRepository
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorBody
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.LogglyManager

class AbTestRepositoryImpl(private val abTestApi: AbTestApi) :
    AbTestRepository {

    override suspend fun getTestGroupNumber(testName: String): ResultState<AbTestResponse> {
        // Exceptions thrown by the call itself are not caught here and reach the caller.
        val response = abTestApi.getTestGroupNumber(getAbTestRequest(testName)).await()

        // A 2xx reply with a null body still yields Error, with code 0 and the HTTP message.
        return if (response?.isSuccessful == true) {
            response.body()?.let {
                ResultState.Success(it)
            } ?: ResultState.Error(ErrorState(0, response.message()))

        } else {
            LogglyManager.getInstance()
                .sendServerErrorResponse("GetTestGroupNumbers", response?.message())
            // The error body is read once into a string, because it can only be consumed once.
            val errorBodyString: String? = response?.errorBody()?.string()
            return if (errorBodyString != null) {
                // This starts from the HTTP status and message, for example 400 and its reason
                // text. These stay in place if the parsing below fails.
                val errorState =
                    ErrorState(response.code(), response.message().toString())
                // Prefer the server's own error code and message when the body can be parsed
                try {
                    val gson = Gson()
                    val errorBody = gson.fromJson(
                        errorBodyString,
                        ErrorBody::class.java
                    )
                    // If errorCode is not numeric, toInt throws and the catch below leaves the
                    // HTTP code and message in place.
                    errorState.code = errorBody.errorCode.toInt()
                    errorState.message = errorBody.message
                } catch (ex: java.lang.Exception) {
                    LogglyManager.getInstance()
                        .crateLogglyObjAndReport(
                            LogglyManager.LogLevel.ERROR,
                            ex.message,
                            false,
                            LogglyManager.exceptionTag
                        )
                }
                ResultState.Error(errorState)
            } else
                ResultState.Error(
                    ErrorState(
                        response?.code() ?: 0, response?.message().toString()
                    )
                )
        }
    }

    private fun getAbTestRequest(testName: String): AbTestRequest {
        return AbTestRequest(testName, ConfigurationManager.getInstance().siteId)
    }
}
