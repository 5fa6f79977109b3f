/*
 * Retrofit interface for the adviser profile screen: the profile page, paged reviews, reading
 * transcripts, whether the client has had a session with an expert, a free-minutes promotion, and
 * subscribing to or unsubscribing from availability pushes. Each annotation holds an absolute URL,
 * which Retrofit uses in place of the base URL, so one interface reaches two hosts. Every call
 * returns Deferred<Response<…>>, so awaiting it yields a Response even for error statuses, and
 * callers must check isSuccessful before reading the body.
 */
package com.evdedex.kasamba.android.newadviserprofile.data

import com.evdedex.kasamba.android.newadviserprofile.data.entity.request.DestinationExpertDataRequest
import com.evdedex.kasamba.android.newadviserprofile.data.entity.request.ExpertRequest
import com.evdedex.kasamba.android.newadviserprofile.data.entity.request.ReadingDataRequest
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.AdviserResponse
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ClientSession
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ExpertReviewsResponse
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.FreeMinutes
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ReadingList
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ResponseStatus

import java.util.HashMap

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AdviserRetrofitApi {

    @POST("https://native.provider.example/Pages/ExpertProfile")
    fun getExpertPage(@Body expertRequest: ExpertRequest): Deferred<Response<AdviserResponse>>

    /**
     * Reviews are paged by offset: startIndex is where the page begins and count is sent under the
     * query key "amount".
     */
    @GET("https://native.provider.example/Expert/Reviews")
    fun getExpertReviews(
            @Query("expertId") expertId: Int,
            @Query("startIndex") startIndex: Int,
            @Query("amount") count: Int
    ): Deferred<Response<List<ExpertReviewsResponse>>>

    @POST("https://api.provider.example/Member/Transcript/GetTranscript")
    fun getReadings(@Body readingDataRequest: ReadingDataRequest): Deferred<Response<ReadingList>>

    /**
     * The parameter is the whole request object, which Gson sends as a JSON object with one
     * destinationExpertId field, not a bare id.
     */
    @POST("https://api.provider.example/Member/Members/DidClientHaveSession")
    fun didClientHaveSession(@Body destinationExpertId: DestinationExpertDataRequest): Deferred<Response<ClientSession>>

    /**
     * expertId is a String here, while getExpertReviews takes an Int, and the site key is
     * lowercase "siteid", unlike siteId in ReadingDataRequest.
     */
    @GET("https://native.provider.example/Promotion/FreeMinutes")
    fun getFreeMinutes(@Query("expertId") expertId: String,
                       @Query("categoryId") categoryId: Int,
                       @Query("siteid") siteId: String): Deferred<Response<FreeMinutes>>

    /**
     * The body is an untyped map sent as a JSON object, so its keys and value types are not
     * checked at compile time.
     */
    @POST("https://api.provider.example/Member/Notification/SubscribeToExpertAvailabilityNotificationByPush")
    fun subscribeAdviser(@Body map: HashMap<String, Any>): Deferred<Response<ResponseStatus>>

    /**
     * Takes the same kind of untyped map as subscribeAdviser.
     */
    @POST("https://api.provider.example/Member/Notification/UnsubscribeToExpertAvailabilityNotificationByPush")
    fun unsubscribeAdviser(@Body map: HashMap<String, Any>): Deferred<Response<ResponseStatus>>
}
