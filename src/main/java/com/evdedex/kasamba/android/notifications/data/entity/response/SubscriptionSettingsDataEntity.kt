/*
 * Gson response model for the subscription settings object, carrying six flags that also appear in
 * SubscriptionDataEntity.
 */
package com.evdedex.kasamba.android.notifications.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key sessionSummary is mapped to readingSummary, the property name
 * SubscriptionDataEntity uses.
 */
data class SubscriptionSettingsDataEntity(
        @SerializedName("followAdvisor") val followAdvisor: Boolean,
        @SerializedName("dailyHoroscope") val dailyHoroscope: Boolean,
        @SerializedName("weeklyHoroscope") val weeklyHoroscope: Boolean,
        @SerializedName("monthlyLoveHoroscope") val monthlyLoveHoroscope: Boolean,
        @SerializedName("monthlyCareerHoroscope") val monthlyCareerHoroscope: Boolean,
        @SerializedName("sessionSummary") val readingSummary: Boolean
)
