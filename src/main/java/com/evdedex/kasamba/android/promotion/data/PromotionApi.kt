/*
 * Retrofit endpoint that returns a Deferred HTTP response of promotions, optionally for one
 * expert.
 */
package com.evdedex.kasamba.android.promotion.data

import com.evdedex.kasamba.android.promotion.data.entity.Promotions
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches expert promotions, optionally for a single expert.
 */
interface PromotionApi {
    /**
     * Retrofit uses this absolute URL as written, not the base URL. A null expertId leaves the
     * query parameter out.
     */
    @GET("https://api.advisor-service.example/member/expert-promotions")
    fun getExpertPromotions(@Query("expertId") expertId: Int?): Deferred<Response<Promotions>>
}
