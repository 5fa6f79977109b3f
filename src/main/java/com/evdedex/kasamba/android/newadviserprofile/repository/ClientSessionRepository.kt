/*
 * Fetches client session information for one adviser as a Deferred Retrofit Response that callers
 * await and check.
 */
package com.evdedex.kasamba.android.newadviserprofile.repository

import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ClientSession

import kotlinx.coroutines.Deferred

import retrofit2.Response

interface ClientSessionRepository {

    suspend fun getSessionClientInfo(adviserId: String): Deferred<Response<ClientSession>>

}
