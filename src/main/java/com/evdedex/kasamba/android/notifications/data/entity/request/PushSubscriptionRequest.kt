/*
 * Gson request body that turns one push subscription setting, chosen by integer code, on or off.
 */
package com.evdedex.kasamba.android.notifications.data.entity.request

import com.google.gson.annotations.SerializedName

data class PushSubscriptionRequest(
        @SerializedName("subscriptionSetting") val subscriptionSetting: Int,
        @SerializedName("value") val isSubscribed: Boolean
)
