/*
 * Retrofit endpoint that fetches localized string resources by app name and resources version. The
 * absolute URL replaces any base URL, and the returned Deferred must be awaited inside a
 * coroutine.
 */
package com.evdedex.kasamba.android.localization.data

import com.evdedex.kasamba.android.localization.data.entity.LanguageResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LocalizationApi {
    @GET("https://native.advice-app.example/Resources")
    fun getMultiLanguageResources(@Query("appName") appName: String,
                                  @Query("resourcesVersion") resourcesVersion: String): Deferred<Response<LanguageResponse>>
}
