/*
 * Retrofit interface declaring a body-less POST to a fixed absolute search URL that resolves to a
 * Deferred advisers response.
 */
package com.evdedex.kasamba.android.search

import com.evdedex.kasamba.android.experts.data.entity.response.AdvisersResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.POST

interface SearchExpertsApi {
    @POST("https://native.app-backend.example/Pages/Search")
    fun getExpertsSearch(): Deferred<Response<AdvisersResponse>>
}
