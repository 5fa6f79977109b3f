package com.evdedex.kasamba.android.notifications.domain.repository

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionSettingsEntity
import com.evdedex.kasamba.android.notifications.data.entity.response.SubscriptionsEntity

/**
 * Each update returns the same entity type as its matching get, so callers can replace their shown
 * state with the update result.
 */
interface SubscriptionRepository {

    /***
     * This function will fetch user subscription settings
     */
    suspend fun getSubscription(): ResultState<SubscriptionSettingsEntity>

    /***
     * This function will update user subscription setting
     */
    suspend fun updateSubscription(
        value: Int,
        isSubscribed: Boolean
    ): ResultState<SubscriptionSettingsEntity>

    /***
     * This function will fetch user email subscription settings
     */
    suspend fun getEmailSubscription(): ResultState<SubscriptionsEntity>

    /***
     * This function will update user email subscription setting
     */
    suspend fun updateEmailSubscription(
        emailSettingOption: String,
        isSubscribed: Boolean
    ): ResultState<SubscriptionsEntity>

}
