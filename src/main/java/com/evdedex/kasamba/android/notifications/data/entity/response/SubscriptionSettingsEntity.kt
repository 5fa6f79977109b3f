/*
 * Gson wrapper that unpacks the "subscriptionSettings" JSON object into a
 * SubscriptionSettingsDataEntity.
 */
package com.evdedex.kasamba.android.notifications.data.entity.response

import com.google.gson.annotations.SerializedName

data class SubscriptionSettingsEntity(
        @SerializedName("subscriptionSettings") val subscriptionSettingsDataEntity: SubscriptionSettingsDataEntity
)
