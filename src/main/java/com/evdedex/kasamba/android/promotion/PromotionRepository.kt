/*
 * Declares a suspending load of promotions, wrapped in a ResultState and optionally limited to one
 * expert.
 */
package com.evdedex.kasamba.android.promotion

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.promotion.data.entity.Promotions

interface PromotionRepository {

    suspend fun getExpertPromotions(expertId: Int? = null): ResultState<Promotions>
}
