/*
 * Posts a free-form field map as a tracking event, and @JvmSuppressWildcards keeps Retrofit from
 * seeing wildcard generic types.
 */
package com.evdedex.kasamba.android.tracking.data

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface EventsApi {

    @POST("https://api.app-backend.example/Member/Tracking/AddNewEvent")
    fun sendNewEvent(@Body params: Map<String, Any?>):
            Deferred<ResponseBody>
}
