/*
 * Declares a suspending lookup of one page of MyExperts data, wrapped in ResultState.
 */
package com.evdedex.kasamba.android.experts.repository

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.experts.repository.model.MyExperts

interface MyExpertsRepository {
    suspend fun getMyExperts(page: Int): ResultState<MyExperts>
}
