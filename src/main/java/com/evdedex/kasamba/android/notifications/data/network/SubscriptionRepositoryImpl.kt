/*
 * Wraps the push and e-mail subscription endpoints of SubscriptionApi in suspend functions that
 * return ResultState. Each call awaits its API response. A read succeeds only with a successful
 * status and a non-null body. Any other case is logged through LogglyManager with the endpoint and
 * the response message, then returned as an Error that carries the HTTP code and message. Updates
 * ignore their own response body and, on success, call the matching getter, so the caller gets
 * freshly fetched settings at the cost of a second request.
 */
package com.evdedex.kasamba.android.notifications.data.network

import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.notifications.data.SubscriptionApi
import com.evdedex.kasamba.android.notifications.data.entity.request.EmailSubscriptionRequest
import com.evdedex.kasamba.android.notifications.data.entity.request.PushSubscriptionRequest
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionSettingsEntity
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionsEntity
import com.evdedex.kasamba.android.notifications.domain.repository.SubscriptionRepository

class SubscriptionRepositoryImpl(
    private val subscriptionApi: SubscriptionApi
): SubscriptionRepository {

    override suspend fun getSubscription(): ResultState<SubscriptionSettingsEntity> {
        val response = subscriptionApi.getSubscription().await()
        // A successful status with an empty body still counts as an error, so ErrorState can carry
        // a success code such as 204.
        if (response.isSuccessful && response.body() != null)
        {
            // The `!!` cannot throw here because the condition above already checked that body()
            // is non-null.
            return ResultState.Success(response.body()!!)
        } else {
            LogglyManager.getInstance().sendServerErrorResponse("https://api.advice-service.example/Member/Notification/GetSubscriptionSettingsByPush", response.message())
            return ResultState.Error(ErrorState(response.code(), response.message()))
        }
    }

    override suspend fun updateSubscription(value: Int, isSubscribed: Boolean): ResultState<SubscriptionSettingsEntity> {
        val response = subscriptionApi.updateSubscription(
            PushSubscriptionRequest(value,isSubscribed)
        ).await()
        // Only the status is checked; whatever the update endpoint returns in its body is
        // discarded.
        if (response.isSuccessful)
        {
            // On success, reload the current settings from the server
            return getSubscription()
        } else {
            LogglyManager.getInstance().sendServerErrorResponse("https://api.advice-service.example/Member/Notification/UpdateSubscriptionSettingByPush", response.message())
            return ResultState.Error(ErrorState(response.code(), response.message()))
        }
    }

    override suspend fun getEmailSubscription(): ResultState<SubscriptionsEntity> {
        val response = subscriptionApi.getEmailSubscription().await()
        if (response.isSuccessful && response.body() != null)
        {
            return ResultState.Success(response.body()!!)
        } else {
            LogglyManager.getInstance().sendServerErrorResponse("https://api.advice-service.example/member/subscriptions/GetEmailSubscriptions", response.message())
            return ResultState.Error(ErrorState(response.code(), response.message()))
        }
    }

    override suspend fun updateEmailSubscription(emailSettingOption: String, isSubscribed: Boolean): ResultState<SubscriptionsEntity> {
        val response = subscriptionApi.updateEmailSubscription(
            EmailSubscriptionRequest(LinkedHashMap<String, Boolean>().apply {
                put(emailSettingOption, isSubscribed)
            })
        ).await()
        // If the follow-up reload fails, the caller gets an Error even though the update itself
        // succeeded.
        if (response.isSuccessful)
        {
            // On success, reload the current e-mail subscriptions from the server
            return getEmailSubscription()
        } else {
            LogglyManager.getInstance().sendServerErrorResponse("https://api.advice-service.example/member/subscriptions/UpdateEmailSubscription", response.message())
            return ResultState.Error(ErrorState(response.code(), response.message()))
        }
    }
}
