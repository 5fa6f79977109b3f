/*
 * Holds one advisor record as Gson decodes it from JSON, with each property bound to the key named
 * in its @SerializedName, which here always matches the property name. Data moves one way: Gson
 * fills this immutable data class, and ExpertsResponse carries a list of these records.
 */
package com.evdedex.kasamba.android.experts.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Only title and onlineFeeAfterSaleText are declared nullable, but Gson sets fields by reflection
 * and does not check Kotlin nullability, so a key missing from the JSON leaves that field null,
 * zero or false whatever its declared type.
 */
data class ExpertResponse (
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String,
    @SerializedName("reviewsCount") val reviewsCount: Int,
    @SerializedName("averageRating") val averageRating: Double,
    @SerializedName("status") val status: Int,
    @SerializedName("statusText") val statusText: String,
    @SerializedName("onlineFee") val onlineFee: Double,
    @SerializedName("onlineFeeText") val onlineFeeText: String,
    @SerializedName("contactLiveUrl") val contactLiveUrl: String,
    @SerializedName("contactOffline") val contactOffline: String,
    @SerializedName("reviewsUrl") val reviewsUrl: String,
    @SerializedName("thumbnailImageUrl") val thumbnailImageUrl: String,
    @SerializedName("mainImageUrl") val mainImageUrl: String,
    @SerializedName("chatUrl") val chatUrl: String,
    @SerializedName("onlineFeeAfterSale") val onlineFeeAfterSale: Double,
    @SerializedName("onlineFeeAfterSaleText") val onlineFeeAfterSaleText: String?,
    @SerializedName("hasPercentSale") val hasPercentSale: Boolean,
    @SerializedName("categoryName") val categoryName: String,
    @SerializedName("mainCategoryId") val mainCategoryId: Int,
    @SerializedName("registrationDate") val registrationDate: String,
    @SerializedName("readingStyle") val readingStyle: String,
    @SerializedName("readingType") val readingType: String,
    @SerializedName("featuredTestimonial") val featuredTestimonial: String,
    @SerializedName("isNotifyMe") val isNotifyMe: Int,
    @SerializedName("seoName") val seoName: String
)
