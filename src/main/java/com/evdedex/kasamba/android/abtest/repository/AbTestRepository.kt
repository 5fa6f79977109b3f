/*
 * Suspending source of the A/B test group for a test name, wrapped in a ResultState.
 */
package com.evdedex.kasamba.android.abtest.repository

import com.evdedex.kasamba.android.abtest.data.entity.AbTestResponse
import com.evdedex.kasamba.android.commons.ResultState

interface AbTestRepository {
    suspend fun getTestGroupNumber(testName: String): ResultState<AbTestResponse>
}
