/*
 * Declares one Retrofit endpoint that posts a SearchRequest body and returns a Deferred Response
 * of AdvisersResponse.
 */
package com.evdedex.kasamba.android.experts.data

import com.evdedex.kasamba.android.experts.data.entity.request.SearchRequest
import com.evdedex.kasamba.android.experts.data.entity.response.AdvisersResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The main representation for the backend interface.
 */
interface SearchExpertsApi {

    /**
     * The absolute URL bypasses the base URL, and awaiting the result does not throw on HTTP error
     * codes.
     */
    @POST("https://native.service.example/Pages/Search")
    fun searchExperts(@Body experts: SearchRequest): Deferred<Response<AdvisersResponse>>
}
