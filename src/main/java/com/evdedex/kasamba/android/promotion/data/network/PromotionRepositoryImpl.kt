/*
 * Fetches an expert's promotions through PromotionApi and wraps the result in a ResultState. A
 * failed response is logged before being passed to the base repository's handling. The last expert
 * id requested is kept so retryRequest can repeat the same call without arguments.
 */
package com.evdedex.kasamba.android.promotion.data.network

import android.content.Context

import com.evdedex.kasamba.android.authentication.data.TokenApi
import com.evdedex.kasamba.android.commons.BaseRepository
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.promotion.PromotionRepository
import com.evdedex.kasamba.android.promotion.data.PromotionApi
import com.evdedex.kasamba.android.promotion.data.entity.Promotions

class PromotionRepositoryImpl(context: Context, tokenApi: TokenApi,
                              private val promotionApi: PromotionApi) : BaseRepository<Promotions>(context, tokenApi),
        PromotionRepository {
    /**
     * Starts at 0 and is overwritten on every fetch, including with null, so a retry always reuses
     * the most recent argument.
     */
    private var expertId: Int? = 0

    override suspend fun getExpertPromotions(expertId: Int?): ResultState<Promotions> {
        this.expertId = expertId
        val response = promotionApi.getExpertPromotions(expertId).await()
        // A successful status with a null body falls through to the error branch instead of
        // producing Success.
        return if (response.isSuccessful && response.body() != null) {
            ResultState.Success(response.body()!!)

        } else {
            LogglyManager.getInstance().sendServerErrorResponse("member/expert-promotions", response.message())
            handleServerResponse(response)
        }
    }

    override suspend fun retryRequest(): ResultState<Promotions> {
        return getExpertPromotions(this.expertId)
    }
}
