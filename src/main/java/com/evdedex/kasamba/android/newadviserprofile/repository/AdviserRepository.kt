/*
 * Declares the data operations behind an adviser profile: loading an expert, their reviews and
 * readings, changing subscriptions and reading free minutes. Every method suspends and returns a
 * Deferred wrapping a Retrofit Response, so callers await the result and then check isSuccessful
 * and the body themselves, as the reviews view model does.
 */
package com.evdedex.kasamba.android.newadviserprofile.repository

import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.AdviserResponse
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ExpertReviewsResponse
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.FreeMinutes
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ReadingList
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ResponseStatus
import com.evdedex.kasamba.android.newadviserprofile.enum_.SessionType
import com.evdedex.kasamba.android.newadviserprofile.enum_.TriggerType

import kotlinx.coroutines.Deferred

import retrofit2.Response

interface AdviserRepository {

    suspend fun getExpertById(expertId: Int, expertName: String): Deferred<Response<AdviserResponse>>

    /**
     * startIndex is an item offset and count is a page size; the reviews view model passes the
     * number of reviews it holds and 20.
     */
    suspend fun getExpertReviews(expertId: Int, startIndex: Int, count: Int): Deferred<Response<List<ExpertReviewsResponse>>>

    /**
     * Paged by page number, unlike the item offset used for reviews.
     */
    suspend fun getExpertReadings(pageNum: Int, pageSize: Int): Deferred<Response<ReadingList>>

    suspend fun subscribeAdviser(adviserId: String,
                                 categoryId: String,
                                 sessionType: SessionType,
                                 triggerType: TriggerType): Deferred<Response<ResponseStatus>>

    suspend fun unsubscribeAdviser(adviserId: String,
                                   categoryId: String,
                                   sessionType: SessionType,
                                   triggerType: TriggerType): Deferred<Response<ResponseStatus>>

    suspend fun getFreeMinutes(expertId: String, categoryId: Int, siteId: String): Deferred<Response<FreeMinutes>>

}
