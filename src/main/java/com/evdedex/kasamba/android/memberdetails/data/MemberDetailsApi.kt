/*
 * Declares the Retrofit endpoint that fetches member details as a Deferred the caller awaits.
 */
package com.evdedex.kasamba.android.memberdetails.data

import com.evdedex.kasamba.android.memberdetails.data.entity.MemberDetailsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST

interface MemberDetailsApi {

    @POST("https://api.service.example/Member/Members/GetMemberDetails")
    fun getMemberDetails(): Deferred<Response<MemberDetailsResponse>>

}
