/*
 * Gson wrapper that reads the expert_promotions array into ExpertPromotionsResponse items.
 */
package com.evdedex.kasamba.android.promotion.data.entity

import com.google.gson.annotations.SerializedName

data class Promotions(
    @SerializedName("expert_promotions")
    val promotionsList: List<ExpertPromotionsResponse>
)
