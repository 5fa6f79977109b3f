/*
 * Declares a suspending fetch of top experts as a list of AdviserEntity, wrapped in ResultState.
 */
package com.evdedex.kasamba.android.experts.repository

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.data.entity.response.AdviserEntity

interface TopExpertsListRepository {
    suspend fun getTopExperts(): ResultState<List<AdviserEntity>>
}
