/*
 * Declares the Retrofit call that posts a test name and site id and returns the assigned group.
 */
package com.evdedex.kasamba.android.abtest.data

import com.evdedex.kasamba.android.abtest.data.entity.AbTestRequest
import com.evdedex.kasamba.android.abtest.data.entity.AbTestResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AbTestApi {

    /**
     * The absolute URL is used as given, and callers must await the Deferred to get the response.
     */
    @POST("https://api.advisor.example/Member/Tests/GetTestGroupNumber")
    fun getTestGroupNumber(
        @Body abTestRequest: AbTestRequest
    ):
            Deferred<Response<AbTestResponse>>
}
