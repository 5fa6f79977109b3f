/*
 * Checks whether a client session exists with a given adviser. It wraps the adviser id in a
 * DestinationExpertDataRequest, calls the API's didClientHaveSession endpoint, and returns the
 * Deferred response unawaited.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.network

import com.evdedex.kasamba.android.newadviserprofile.data.AdviserRetrofitApi
import com.evdedex.kasamba.android.newadviserprofile.data.entity.request.DestinationExpertDataRequest
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.ClientSession
import com.evdedex.kasamba.android.newadviserprofile.repository.ClientSessionRepository
import kotlinx.coroutines.Deferred
import retrofit2.Response

class ClientSessionRepositoryImpl(private val adviserRetrofitApi: AdviserRetrofitApi) :
    ClientSessionRepository {

    /**
     * adviserId is not validated here, so an empty id is sent as is.
     */
    override suspend fun getSessionClientInfo(adviserId: String): Deferred<Response<ClientSession>> {
        return adviserRetrofitApi.didClientHaveSession(DestinationExpertDataRequest(adviserId))
    }
}
