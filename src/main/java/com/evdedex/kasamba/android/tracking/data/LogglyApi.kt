/*
 * Posts a log entity to a fixed Loggly input URL as a Call whose response body is discarded.
 */
package com.evdedex.kasamba.android.tracking.data

import com.evdedex.kasamba.android.tracking.data.entity.request.LogglyEntity

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogglyApi {

    @POST("https://logs-01.loggly.com/inputs/LOGGLY_CUSTOMER_TOKEN/tag/")
    fun sendLogglyEvent(@Body logglyEntity: LogglyEntity): Call<Void>
}
