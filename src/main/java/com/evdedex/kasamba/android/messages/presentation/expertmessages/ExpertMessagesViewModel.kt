/*
 * Keeps one expert conversation's message list in step with the server and exposes the results to
 * the UI through LiveData fields. Scrolling pulls older pages into the list. Sending a message or
 * calling getNewMessages fetches page 0 and puts unseen messages at the front. Both paths pass
 * through handleServerResponse, which uses messagesKeys to drop any message id already held. All
 * requests run in one main-thread scope, which onCleared cancels.
 */
package com.evdedex.kasamba.android.messages.presentation.expertmessages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.messages.data.entity.response.ExpertMessage
import com.evdedex.kasamba.android.messages.data.entity.response.ExpertMessagesResponse
import com.evdedex.kasamba.android.messages.domain.entity.Promotion
import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.promotion.PromotionRepository
import com.evdedex.kasamba.android.utils.Utility
import com.evdedex.kasamba.android.utils.getMessageTime

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ExpertMessagesViewModel @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val promotionRepository: PromotionRepository
) :
    ViewModel() {

    /**
     * Next page that getPastMessages will request. It advances only on a successful fetch, so a
     * failed page is asked for again on the next qualifying scroll.
     */
    var currentPage = 0
    /**
     * Holds only the most recently launched coroutine, because each launch overwrites it.
     */
    var job: Job? = null
    var messages = ArrayList<ExpertMessage>()
    /**
     * Set true just before a past-page request. It is cleared in handleServerResponse, which both
     * fetch paths call, so a completing getNewMessages also clears it.
     */
    private var isLoading = false
    /**
     * The Main dispatcher lets coroutines assign LiveData .value directly. SupervisorJob keeps one
     * failing request from cancelling the others.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val pastMessagesUpdate = MutableLiveData<Boolean>()
    val newMessagesUpdate = MutableLiveData<Int>()
    val numberOfMsgLeft = MutableLiveData<Int>()
    val disableSending = MutableLiveData<Boolean>()
    val messageSentSuccess = SingleLiveEvent<Boolean>()
    val noNetwork = SingleLiveEvent<Boolean>()
    val promotionsResponse = MutableLiveData<Promotion>()

    /**
     * Ids of every message already added to messages; used to discard duplicates across pages and
     * refreshes.
     */
    var messagesKeys = hashSetOf<Int>()

    /**
     * The sent event is tracked before the network check, so offline attempts are counted too. On
     * success, the quota and new-message fetches are launched separately, and messageSentSuccess
     * is set to true before either of them finishes.
     */
    fun onSendMessage(expertId: Int, content: String, isExpertOnline: Boolean) {
        EventTrackingManager.getInstance().onMessageSent()
        if (Utility.isNetworkAvailable()) {
            job = uiScope.launch {
                val response =
                    messagesRepository.sendMessage(
                        expertId,
                        content
                    )
                if (response is ResultState.Success) {
                    getNumberOfDailyMessagesToSend(expertId, isExpertOnline)
                    getNewMessages(expertId)
                    messageSentSuccess.value = true
                } else {
                    EventTrackingManager.getInstance().onMessageFailed()
                    messageSentSuccess.value = false
                }
            }
        } else {
            messageSentSuccess.value = false
        }
    }

    /**
     * Only the first promotion in the list is posted. An empty list, an error or being offline
     * leaves the previous value untouched.
     */
    fun getPromotions(expertId: Int) {
        if (Utility.isNetworkAvailable()) {
            job = uiScope.launch {

                val response = promotionRepository.getExpertPromotions(expertId)
                if (response is ResultState.Success) {
                    if (response.data.promotionsList.isNotEmpty()) {
                        promotionsResponse.postValue(
                            response.data.promotionsList[0].toPromotion()
                        )
                    }
                }
            }
        }
    }

    fun onScroll(expertId: Int, firstVisibleItem: Int) {
        // Blocks further page requests while one is still in flight.
        if (!isLoading) {
            // Fires once the first visible index reaches size - 15; with 40 messages, from index 25.
            if (firstVisibleItem >= messages.size - 15) {
                getPastMessages(expertId, currentPage)
            }
        }
    }

    /**
     * The count is published only when the expert is online. An error result is ignored.
     */
    fun getNumberOfDailyMessagesToSend(expertId: Int, isExpertOnline: Boolean) {
        if (Utility.isNetworkAvailable()) {
            job = uiScope.launch {
                val response = messagesRepository.getMessagesLeftToSend(expertId)
                when (response) {
                    is ResultState.Success -> {
                        if (isExpertOnline) {
                            numberOfMsgLeft.value = response.data.numberOfClientLimitedMessagesLeft
                            shouldDisableSending(isExpertOnline)
                        }
                    }
                    is ResultState.Error -> {
                    }
                }
            }
        }
    }

    private fun shouldDisableSending(isExpertOnline: Boolean) {
        // For example, 0 messages left with the expert online gives true, while 3 left gives
        // false.
        disableSending.value = numberOfMsgLeft.value == 0 && isExpertOnline
    }


    /**
     * Page 0 is requested here as the newest messages. Unseen ones are inserted at indices 0..n-1
     * in server order, and the count is published so observers know how many rows appeared at the
     * top.
     */
    fun getNewMessages(expertId: Int) {
        if (Utility.isNetworkAvailable()) {
            job = uiScope.launch {
                val result =
                    messagesRepository.getExpertMessages(expertId, 0)
                val newMessages = handleServerResponse(result)
                newMessages.forEachIndexed { index, message ->
                    messages.add(index, message)
                }
                newMessagesUpdate.value = newMessages.size
            }
        } else {
            noNetwork.value = true
        }
    }

    /**
     * A null messagesList gives an empty result. An error flags noNetwork and logs the endpoint
     * together with the error message.
     */
    private fun handleServerResponse(serverResponse: ResultState<ExpertMessagesResponse>): ArrayList<ExpertMessage> {
        val newMessages = ArrayList<ExpertMessage>()
        when (serverResponse) {
            is ResultState.Success -> {
                serverResponse.data.messagesList?.let {
                    it.forEach { message ->
                        if (!messagesKeys.contains(message.messageId)) {
                            messagesKeys.add(message.messageId)
                            newMessages.add(message)
                        }
                    }
                }
            }
            is ResultState.Error -> {
                noNetwork.value = true
                LogglyManager.getInstance().sendServerErrorResponse(
                    "Member/InstantMessages/GetConversationMessages",
                    serverResponse.error.message
                )
            }
        }
        isLoading = false
        return newMessages
    }

    fun getPastMessages(expertId: Int, page: Int) {
        if (Utility.isNetworkAvailable()) {
            isLoading = true
            job = uiScope.launch {
                val result =
                    messagesRepository.getExpertMessages(expertId, page)
                if (result is ResultState.Success) currentPage++
                val pastMessages = handleServerResponse(result)
                messages.addAll(pastMessages)
                var i = 0
                // The whole list is re-sorted newest-first by createDate, because appended past
                // pages and front-inserted new messages may interleave. For example, times 5, 9, 7
                // become 9, 7, 5.
                val sortedMessages = messages.sortedByDescending { getMessageTime(it.createDate) }
                messages.clear()
                sortedMessages.forEach {
                    // i always equals the current size here, so each element is appended in sorted
                    // order.
                    messages.add(i++, it)
                }
                pastMessagesUpdate.value = true
            }
        } else {
            noNetwork.value = true
        }
    }

    override fun onCleared() {
        // Cancelling the scope stops pending requests from updating LiveData after the ViewModel
        // is gone.
        uiScope.cancel()
        super.onCleared()
    }

}
