/*
 * Contract for loading the member's details as a ResultState, which reports either success or an
 * error.
 */
package com.evdedex.kasamba.android.memberdetails.repository

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.memberdetails.data.entity.MemberDetailsResponse

interface MemberDetailsRepository {

    suspend fun getMemberDetails(): ResultState<MemberDetailsResponse>
}
