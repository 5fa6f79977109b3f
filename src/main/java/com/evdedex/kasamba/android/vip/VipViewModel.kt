/*
 * Sends a message to an expert through MessagesRepository and posts true to messageSent when the
 * repository returns ResultState.Success, false otherwise. A thrown exception goes to the handler,
 * which posts false and logs the error with the endpoint name. The latest job is kept so onCleared
 * can cancel it.
 */
package com.evdedex.kasamba.android.vip

import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VipViewModel @Inject constructor(
    private val messagesRepository: MessagesRepository
) : ViewModel() {

    lateinit var job: Job
    val messageSent = SingleLiveEvent<Boolean>()

    fun sendMessage(expertId: Int, content: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            messageSent.postValue(false)
            LogglyManager.getInstance()
                .sendServerErrorResponse("Member/InstantMessages/SendMessage", exception.message)
        }
        // A new scope on Dispatchers.Main is made per call, so each call replaces job and
        // onCleared cancels only the most recent one.
        job = CoroutineScope(Dispatchers.Main).launch(exceptionHandler) {
            messageSent.postValue(
                messagesRepository.sendMessage(
                    expertId,
                    content
                ) is ResultState.Success
            )
        }
        job.start()
    }

    override fun onCleared() {
        super.onCleared()
        // The guard is needed because job is lateinit and stays unset if sendMessage was never
        // called.
        if (::job.isInitialized) {
            job.cancel()
        }
    }
}
