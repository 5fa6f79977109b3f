/*
 * Gson wrapper that unpacks the "subscriptions" JSON object into a SubscriptionDataEntity.
 */
package com.evdedex.kasamba.android.notifications.data.entity.response

import com.google.gson.annotations.SerializedName

data class SubscriptionsEntity(
        @SerializedName("subscriptions") val subscriptionDataEntity: SubscriptionDataEntity
)
