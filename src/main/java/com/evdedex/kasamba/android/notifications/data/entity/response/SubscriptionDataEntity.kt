/*
 * Gson response model holding nine subscription flags, each a Boolean read from the JSON key of
 * the same name.
 */
package com.evdedex.kasamba.android.notifications.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this object without calling its constructor, so a key missing from the JSON
 * leaves that non-null field false instead of failing.
 */
data class SubscriptionDataEntity(
        @SerializedName("messagesFromAdvisors") val messagesFromAdvisors: Boolean,
        @SerializedName("followAdvisor") val followAdvisor: Boolean,
        @SerializedName("articlesNewsUpdates") val articlesNewsUpdates: Boolean,
        @SerializedName("dailyHoroscope") val dailyHoroscope: Boolean,
        @SerializedName("weeklyHoroscope") val weeklyHoroscope: Boolean,
        @SerializedName("monthlyLoveHoroscope") val monthlyLoveHoroscope: Boolean,
        @SerializedName("monthlyCareerHoroscope") val monthlyCareerHoroscope: Boolean,
        @SerializedName("readingSummary") val readingSummary: Boolean,
        @SerializedName("promotions") val promotions: Boolean
)
