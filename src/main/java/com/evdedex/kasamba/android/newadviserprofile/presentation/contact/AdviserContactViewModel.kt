/*
 * Asks the client session repository whether the client has had a session with a given adviser,
 * then publishes the answer through hasSession for an observer. didClientHaveSession launches the
 * request on the main dispatcher and keeps its Job, and onCleared cancels that job when the view
 * model is destroyed.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.newadviserprofile.repository.ClientSessionRepository
import com.evdedex.kasamba.android.utils.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AdviserContactViewModel @Inject constructor(
        private val clientSessionRepository: ClientSessionRepository

): ViewModel() {

    lateinit var job: Job

    var hasSession = MutableLiveData<Boolean>()

    fun didClientHaveSession(adviserId: String){
        // Errors thrown by the request, such as a failed await, reach this handler and are only
        // logged, so hasSession keeps its previous value.
        job = CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ ->
            Logger.e("AdviserProfileFragment", "DidClientHaveSession onFailure")
        }) {
            val response = clientSessionRepository.getSessionClientInfo( adviserId).await()

            if (response.isSuccessful) {
                // A missing body posts null, so observers must accept a null Boolean.
                hasSession.postValue(response.body()?.didHaveSession)

            } else {
                LogglyManager.getInstance().sendServerErrorResponse("Members/DidClientHaveSession: ", response.message())
                Logger.e("AdviserProfileFragment", "DidClientHaveSession onFailure")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because job is lateinit: if didClientHaveSession was never called, reading job
        // would throw.
        if (this::job.isInitialized) {
            job.cancel()
        }
    }
}
