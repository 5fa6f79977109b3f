/*
 * Declares a suspending search that takes query text, a start index and a count and returns
 * Experts wrapped in ResultState.
 */
package com.evdedex.kasamba.android.experts.repository

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.repository.model.Experts

interface SearchExpertsRepository {
    suspend fun getSearchResult(
        startIndex: Int,
        searchExpert: String,
        count: Int
    ): ResultState<Experts>
}
