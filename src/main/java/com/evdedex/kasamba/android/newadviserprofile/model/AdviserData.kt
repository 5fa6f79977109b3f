/*
 * Turns two adviser sources, a JSON string parsed through Advisor and the network Adviser entity,
 * into one AdviserJsonObject so that later profile code handles a single shape. Both builders fill
 * the object by position, so their argument order must match its constructor.
 */
package com.evdedex.kasamba.android.newadviserprofile.model

import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.Adviser
import com.evdedex.kasamba.android.types.Advisor
import org.json.JSONObject

/**
 * JSONObject throws JSONException when adviserJson is not a valid JSON object, and the exception
 * reaches the caller.
 */
fun getAdviserJsonObjectFromString(adviserJson: String): AdviserJsonObject {
    val adviser = Advisor(JSONObject(adviserJson))
    // Status and subscription are stored as enum ordinals, so reordering those enums' constants
    // changes the stored numbers.
    return AdviserJsonObject(
        adviser.serverId.toInt(),
        adviser.name,
        adviser.title,
        adviser.description,
        adviser.reviewsCount,
        adviser.averageRating,
        adviser.status.ordinal,
        adviser.statusText,
        adviser.onlineFee,
        adviser.onlineFeeText,
        adviser.contactLiveUrl,
        adviser.contactOffline,
        adviser.reviewsUrl,
        adviser.thumbnailImageUrl,
        adviser.mainImageUrl,
        adviser.chatUrl,
        adviser.onlineFeeAfterSale,
        adviser.onlineFeeAfterSaleText,
        adviser.hasPercentSale,
        adviser.categoryName,
        adviser.mainCategoryId,
        adviser.registrationDate,
        adviser.readingStyle,
        adviser.readingType,
        adviser.featuredTestimonial,
        adviser.subscription.ordinal,
        adviser.getSEOName(),
        adviser.hasThreeMinutes()
    )
}

/**
 * Unlike the string path, this passes a final isTopPsychic value and turns a null title or
 * onlineFeeAfterSaleText into an empty string. The string path passes only 28 values, ending with
 * hasThreeMinutes.
 */
fun getAdviserFromAdviser(adviser: Adviser): AdviserJsonObject {
    return AdviserJsonObject(
        adviser.id,
        adviser.name,
        adviser.title ?: "",
        adviser.description,
        adviser.reviewCount,
        adviser.averageRating,
        adviser.status,
        adviser.statusText,
        adviser.onlineFee,
        adviser.onlineFeeText,
        adviser.contactLiveUrl,
        adviser.contactOffline,
        adviser.reviewsUrl,
        adviser.thumbnailImageUrl,
        adviser.mainUrl,
        adviser.chatUrl,
        adviser.onlineFeeAfterSale,
        adviser.onlineFeeAfterSaleText ?: "",
        adviser.hasPercentSale,
        adviser.categoryName,
        adviser.mainCategoryId,
        adviser.registrationDate,
        adviser.readingStyle,
        adviser.readingType,
        adviser.featuredTestimonial,
        adviser.isNotifyMe,
        adviser.expertName,
        adviser.hasFreeMinutes,
        adviser.isTopPsychic
    )
}
