/*
 * Retrofit interface for reading and updating a member's push and email subscription settings.
 * Each annotation carries an absolute URL, which overrides the configured base URL. The update
 * calls send their request object as the body and return Response<Void>, so success shows only in
 * the status code.
 */
package com.evdedex.kasamba.android.notifications.data

import com.evdedex.kasamba.android.notifications.data.entity.request.EmailSubscriptionRequest
import com.evdedex.kasamba.android.notifications.data.entity.request.PushSubscriptionRequest
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionSettingsEntity
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionsEntity

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionApi {

    @GET("https://api.service.example/Member/Notification/GetSubscriptionSettingsByPush")
    fun getSubscription(): Deferred<Response<SubscriptionSettingsEntity>>

    /**
     * The email read uses POST with no body, while the push read uses GET.
     */
    @POST("https://api.service.example/member/subscriptions/GetEmailSubscriptions")
    fun getEmailSubscription(): Deferred<Response<SubscriptionsEntity>>

    @POST("https://api.service.example/Member/Notification/UpdateSubscriptionSettingByPush")
    fun updateSubscription(@Body params: PushSubscriptionRequest): Deferred<Response<Void>>

    @POST("https://api.service.example/member/subscriptions/UpdateEmailSubscription")
    fun updateEmailSubscription(@Body emailSubscriptionRequest: EmailSubscriptionRequest): Deferred<Response<Void>>
}
