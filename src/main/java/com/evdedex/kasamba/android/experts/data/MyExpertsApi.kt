/*
 * Declares one Retrofit endpoint that posts a MyExpertsRequest body and returns a Deferred
 * Response of the same AdvisersResponse type as the category call.
 */
package com.evdedex.kasamba.android.experts.data

import com.evdedex.kasamba.android.experts.data.entity.request.MyExpertsRequest
import com.evdedex.kasamba.android.experts.data.entity.response.AdvisersResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The main representation for the backend interface.
 */
interface MyExpertsApi {

    /**
     * The absolute URL means the Retrofit base URL is not applied here.
     */
    @POST("https://native.service.example/Pages/MyExperts")
    fun getMyExperts(@Body experts: MyExpertsRequest): Deferred<Response<AdvisersResponse>>
}
