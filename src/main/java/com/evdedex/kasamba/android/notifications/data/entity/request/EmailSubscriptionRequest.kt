/*
 * Gson request body carrying email subscription flags, keyed by name, under "subscriptions".
 */
package com.evdedex.kasamba.android.notifications.data.entity.request

import com.google.gson.annotations.SerializedName

data class EmailSubscriptionRequest(
        @SerializedName("subscriptions") val params: Map<String, Boolean>
)
