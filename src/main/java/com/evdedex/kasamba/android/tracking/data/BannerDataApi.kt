/*
 * Retrofit interface that posts a banner id as the serialized request body to a fixed absolute URL
 * and returns the banner data response as a Deferred.
 */
package com.evdedex.kasamba.android.tracking.data

import com.evdedex.kasamba.android.tracking.data.entity.request.BannerDataEntity
import com.evdedex.kasamba.android.tracking.data.entity.response.BannerDataResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BannerDataApi {

    @POST("https://api.app-backend.example/Sales/Sales/GetBannerData")
    fun getBannerData(@Body bannerDataEntity: BannerDataEntity):
            Deferred<Response<BannerDataResponse>>
}
