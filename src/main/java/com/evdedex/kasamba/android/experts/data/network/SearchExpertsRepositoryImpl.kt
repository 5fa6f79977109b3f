/*
 * Fetches one page of expert search results from the search API and turns the HTTP response into a
 * ResultState of Experts. getSearchResult builds the request through getSearchExpertsRequest,
 * which adds the banner and IR ids for the EXPERT_AND_CATEGORIES banner from the BannerManager
 * singleton. It then suspends on the call with await and maps each returned adviser through
 * getAdviserFromAdviser. Unsuccessful responses and empty bodies come back as ResultState.Error
 * with code 0 and the response message.
 */
package com.evdedex.kasamba.android.experts.data.network

import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.data.SearchExpertsApi
import com.evdedex.kasamba.android.experts.data.entity.request.SearchRequest
import com.evdedex.kasamba.android.experts.data.entity.response.AdvisersResponse
import com.evdedex.kasamba.android.experts.repository.SearchExpertsRepository
import com.evdedex.kasamba.android.experts.repository.model.Experts
import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.newadviserprofile.model.getAdviserFromAdviser

class SearchExpertsRepositoryImpl(private val searchExpertsApi: SearchExpertsApi) :
    SearchExpertsRepository {

    override suspend fun getSearchResult(
        startIndex: Int,
        searchExpert: String,
        count: Int
    ): ResultState<Experts> {
        // The arguments go in as startIndex, count, searchExpert, which differs from this method's
        // own parameter order, because getSearchExpertsRequest takes count second.
        val response = searchExpertsApi.searchExperts(getSearchExpertsRequest(
            startIndex,
            count,
            searchExpert
        )).await()

        // The null-safe check routes a null response to the error branch along with unsuccessful
        // ones, and that branch uses an empty message when response is null.
        return if (response?.isSuccessful == true) {
            if (response.body() != null) {
                val advisersResponse = response.body() as AdvisersResponse
                val adversersList = advisersResponse.advisers.map { getAdviserFromAdviser(it) }
                ResultState.Success(Experts(adversersList, advisersResponse.saleDisplayData))
            } else {
                ResultState.Error(ErrorState(0, response.message()))
            }
        } else {
            ResultState.Error(ErrorState(0, response?.message() ?: ""))
        }
    }

    private fun getSearchExpertsRequest(
        startIndex: Int,
        count: Int,
        searchExperts: String): SearchRequest {

        val category = Integer.parseInt("0")
        val bannerId = BannerManager.getInstance()
            .getBannerId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)
        val irId =
            BannerManager.getInstance().getIrId(BannerManager.BannerType.EXPERT_AND_CATEGORIES)
        // The argument order follows SearchRequest's constructor: start index, count, a fixed 0,
        // category (also 0), the search text, then the banner and IR ids.
        return SearchRequest(
            startIndex,
            count,
            0,
            category,
            searchExperts,
            bannerId,
            irId
        )
    }
}
