/*
 * Declares one Retrofit endpoint that posts an ExpertsRequest as the JSON body and returns a
 * Deferred Response holding an AdvisersResponse.
 */
package com.evdedex.kasamba.android.experts.data

import com.evdedex.kasamba.android.experts.data.entity.request.ExpertsRequest
import com.evdedex.kasamba.android.experts.data.entity.response.AdvisersResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The main representation for the backend interface.
 */
interface ExpertsApi {

    /**
     * The absolute URL overrides the client's base URL, and a non-2xx status is returned in the
     * Response rather than thrown.
     */
    @POST("https://native.service.example/Pages/Category")
    fun getNativeExperts(@Body experts: ExpertsRequest): Deferred<Response<AdvisersResponse>>
}
