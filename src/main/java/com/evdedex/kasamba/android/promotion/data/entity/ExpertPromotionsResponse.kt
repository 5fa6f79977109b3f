/*
 * Gson model of one promotion from the API, converted to the domain Promotion through toPromotion.
 */
package com.evdedex.kasamba.android.promotion.data.entity

import com.google.gson.annotations.SerializedName
import com.evdedex.kasamba.android.messages.domain.entity.Promotion
import com.evdedex.kasamba.android.utils.getPromotionTime

/**
 *  A promotion of an expert as returned by the API.
 */
data class ExpertPromotionsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("expert_id")
    val expertId: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("discount_type")
    val discountType: Int,
    @SerializedName("percentage_discount_amount")
    val percentageDiscountAmount: Int?,
    @SerializedName("fixed_fee_amount")
    val fixedFeeAmount: Double?,
    @SerializedName("is_reusable")
    val isReusable: Boolean,
    @SerializedName("expiration_time_utc")
    val expirationTimeUtc: Long?
) {
    /**
     * Copies every field except id. The expiration is formatted with getPromotionTime only when
     * expirationTimeUtc is present. Otherwise expirationDate is null.
     */
    fun toPromotion(): Promotion {
        val expirationTime = expirationTimeUtc?.let {
            getPromotionTime(it)
        }
        return Promotion(
            expertId = expertId,
            status = status,
            discountType = discountType,
            percentageDiscountAmount = percentageDiscountAmount,
            fixedFeeAmount = fixedFeeAmount,
            isReusable = isReusable,
            expirationDate = expirationTime
        )
    }
}
