/*
 * Describes one adviser's profile as it arrives in JSON. Gson's SerializedName annotations map the
 * server's capitalised keys onto Kotlin properties. Being a data class, it gets value equality,
 * copy and component functions over every constructor property. Properties typed with a question
 * mark may come back absent. The four var properties (onlineFee, onlineFeeAfterSale, isNotifyMe
 * and isTopPsychic) can be reassigned after parsing.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from their property names: ReviewsCount fills reviewCount, MainImageUrl fills
 * mainUrl and SEOName fills expertName. A property can be renamed without affecting parsing, but
 * changing an annotation string breaks it. isTopPsychic has no annotation, so Gson would only fill
 * it from a JSON key spelled exactly isTopPsychic. It defaults to false when the class is built in
 * Kotlin code.
 */
data class Adviser(@SerializedName("Id") val id: Int,
                   @SerializedName("Name") val name: String,
                   @SerializedName("Title") val title: String?,
                   @SerializedName("Description") val description: String,
                   @SerializedName("ReviewsCount") val reviewCount: Int,
                   @SerializedName("AverageRating") val averageRating: Double,
                   @SerializedName("Status") val status: Int,
                   @SerializedName("StatusText") val statusText: String,
                   @SerializedName("OnlineFee") var onlineFee: Double,
                   @SerializedName("OnlineFeeText") val onlineFeeText: String,
                   @SerializedName("ContactLiveUrl") val contactLiveUrl: String?,
                   @SerializedName("ContactOffline") val contactOffline: String?,
                   @SerializedName("ReviewsUrl") val reviewsUrl: String?,
                   @SerializedName("ThumbnailImageUrl") val thumbnailImageUrl: String,
                   @SerializedName("MainImageUrl") val mainUrl: String,
                   @SerializedName("ChatUrl") val chatUrl: String,
                   @SerializedName("OnlineFeeAfterSale") var onlineFeeAfterSale: Double,
                   @SerializedName("OnlineFeeAfterSaleText") val onlineFeeAfterSaleText: String?,
                   @SerializedName("HasPercentSale") val hasPercentSale: Boolean,
                   @SerializedName("CategoryName") val categoryName: String,
                   @SerializedName("MainCategoryId") val mainCategoryId: Int,
                   @SerializedName("RegistrationDate") val registrationDate: String,
                   @SerializedName("ReadingStyle") val readingStyle: String,
                   @SerializedName("ReadingType") val readingType: String,
                   @SerializedName("FeaturedTestimonial") val featuredTestimonial: String,
                   @SerializedName("IsNotifyMe") var isNotifyMe: Int,
                   @SerializedName("SEOName") val expertName: String,
                   @SerializedName("HasFreeMinutes") val hasFreeMinutes: Boolean?,
                   var isTopPsychic: Boolean = false)
