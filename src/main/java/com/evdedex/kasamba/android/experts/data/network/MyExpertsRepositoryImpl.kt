/*
 * Loads the signed-in user's experts through MyExpertsApi and maps both the main and suggested
 * advisers with getAdviserFromAdviser. Without an access token it returns an error and makes no
 * network call. Apart from the page, every request field is fixed, and the banner ids are pulled
 * from the BannerManager singleton.
 */
package com.evdedex.kasamba.android.experts.data.network

import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.data.MyExpertsApi
import com.evdedex.kasamba.android.experts.data.entity.request.MyExpertsRequest
import com.evdedex.kasamba.android.experts.presentation.model.SortType
import com.evdedex.kasamba.android.experts.repository.MyExpertsRepository
import com.evdedex.kasamba.android.experts.repository.model.MyExperts
import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.managers.ProfileManager
import com.evdedex.kasamba.android.newadviserprofile.model.getAdviserFromAdviser

class MyExpertsRepositoryImpl(
    private val myExpertsApi: MyExpertsApi,
    private val profileManager: ProfileManager,
): MyExpertsRepository {

    override suspend fun getMyExperts(page: Int): ResultState<MyExperts> {
        // This error has code 0 and an empty message, the same shape as a failed response that has
        // no message.
        if (profileManager.getAccessToken().isNullOrEmpty()) {
            return ResultState.Error(
                ErrorState(0, "")
            )
        }
        val response = myExpertsApi.getMyExperts(
            getMyExpertsRequest(page)
        ).await()
        return if (response.isSuccessful && response.body() != null) {
            // A missing suggestedAdvisors list becomes empty; advisers and saleDisplayData are
            // taken from the body as they are.
            ResultState.Success(
                MyExperts(
                    experts = response.body()!!.advisers.map { getAdviserFromAdviser(it) },
                    suggestedExperts = response.body()!!.suggestedAdvisors?.map { getAdviserFromAdviser(it) }
                        ?: emptyList(),
                    saleDisplayData = response.body()!!.saleDisplayData,
                )
            )
        } else {
            ResultState.Error(ErrorState(0, response.message() ?: ""))
        }
    }

    /**
     * The page argument is sent unchanged as startIndex, with PAGE_SIZE items, category 0, the
     * UP_TO_7 sort id and channel "0", and asks the server to include sale data.
     */
    private fun getMyExpertsRequest(page: Int): MyExpertsRequest {
        val sortId = SortType.UP_TO_7.typeId
        val bannerId =
            BannerManager.getInstance().getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)
        val irId =
            BannerManager.getInstance().getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)
        return MyExpertsRequest(
            startIndex = page,
            amount = PAGE_SIZE,
            categoryId = 0,
            sortBy = sortId,
            channelType = "0",
            includeSaleResponse = true,
            hideBusyExperts = null,
            banId = bannerId,
            irId = irId
        )
    }
}
