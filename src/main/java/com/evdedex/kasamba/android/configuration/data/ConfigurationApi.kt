/*
 * Declares the Retrofit call that fetches client configuration as a Deferred response for callers
 * to await.
 */
package com.evdedex.kasamba.android.configuration.data

import com.evdedex.kasamba.android.configuration.data.entity.ConfigurationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@JvmSuppressWildcards
interface ConfigurationApi {
    /**
     * The absolute URL overrides any base URL, the query values are added after its own, and a
     * null value is omitted.
     */
    @GET(value = "https://config.example/ClientConfiguration?appVersion=1.2")
    fun getConfiguration(
        @Query(
            "resourcesVersion"
        ) resourcesVersion: String?,
        @Query("clientType") clientType: String?
    ): Deferred<Response<ConfigurationResponse?>?>
}
