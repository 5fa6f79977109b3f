/*
 * Declares a suspending fetch of one page of experts from startIndex, filtered by the category,
 * count, busy-hiding and sort settings in ExpertsEntity.
 */
package com.evdedex.kasamba.android.experts.repository

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.repository.model.Experts
import com.evdedex.kasamba.android.experts.repository.model.ExpertsEntity

interface ExpertsListRepository {
    suspend fun getExperts(
        startIndex: Int,
        expertsEntity: ExpertsEntity,
        shouldCompareLists: Boolean
    ): ResultState<Experts>
}
