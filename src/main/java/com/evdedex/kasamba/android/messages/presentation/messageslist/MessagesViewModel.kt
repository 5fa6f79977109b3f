/*
 * Loads one inbox page of messages, pairs each message with an expert promotion, and posts the
 * combined list through messagesResponse. If the network is down, or either repository call fails
 * or throws, it posts true to noNetwork instead. Paging uses three fields: currentPage is the next
 * page to request, lastItem is the total conversation count from the last response, and isLoading
 * blocks overlapping requests. getMessagesWithPromotion starts a load, and loadMore continues from
 * currentPage. The work runs in a private IO scope, which onCleared cancels together with the last
 * job.
 */
package com.evdedex.kasamba.android.messages.presentation.messageslist

import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.messages.domain.entity.Message
import com.evdedex.kasamba.android.messages.domain.entity.MessageWithPromotion
import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.promotion.PromotionRepository
import com.evdedex.kasamba.android.promotion.data.entity.ExpertPromotionsResponse
import com.evdedex.kasamba.android.utils.Utility
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

class MessagesViewModel @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val promotionRepository: PromotionRepository
) : ViewModel() {
    private var currentPage = 0
    /**
     * Set from conversationsCount on each successful messages response. Because it starts at 0,
     * loadMore does nothing until a first load has succeeded.
     */
    private var lastItem = 0
    var job: Job? = null
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Set true before the coroutine starts and false when it ends, so loadMore ignores calls while
     * a page is still loading.
     */
    private var isLoading = false
    val noNetwork = SingleLiveEvent<Boolean>()
    val messagesResponse by lazy { SingleLiveEvent<List<MessageWithPromotion>>() }

    fun loadMore(messagesListSize: Int) {
        // Example: with 20 messages shown and lastItem 45, this requests currentPage. Once 45 are
        // shown, 45 < 45 is false and loading stops.
        if (!isLoading && messagesListSize < lastItem) {
            getMessagesWithPromotion(currentPage)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The job is cancelled before the scope, so any request still running is stopped and posts
        // nothing after the ViewModel is cleared.
        job?.cancel()
        scope.cancel()
    }

    fun getMessagesWithPromotion(page: Int = 0) {
        if (Utility.isNetworkAvailable()) {
            isLoading = true
            // The scope's SupervisorJob keeps one failed load from cancelling the scope, so later
            // loads can still run.
            job = scope.async {
                // Records the requested page. getPromotions increments it only after posting, so a
                // successful load of page 0 leaves currentPage at 1 for the next loadMore.
                currentPage = page
                try {
                    val getMessages = messagesRepository.getMessages(page)
                    if (getMessages is ResultState.Success) {
                        val conversations = getMessages.data.toMessagesList()
                        lastItem = conversations.conversationsCount
                        // Promotions are fetched only after messages succeed. A failure in either
                        // call is reported the same way, through noNetwork.
                        val getPromotions = promotionRepository.getExpertPromotions()
                        if (getPromotions is ResultState.Success) {
                            getPromotions(
                                getPromotions.data.promotionsList,
                                conversations.messages
                            )
                        } else {
                            noNetwork.postValue(true)
                        }
                    } else {
                        noNetwork.postValue(true)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that the generic catch below does not log it or
                    // report it as a network error.
                    throw e
                } catch (e: Exception) {
                    LogglyManager.getInstance()
                        .sendServerErrorResponse("InstantMessages/GetInboxConversations: ", e.message)
                    noNetwork.postValue(true)
                }
                isLoading = false
            }
        } else {
            // This branch runs on the caller's thread rather than in the IO scope, so it sets the
            // value directly instead of posting it, and isLoading stays unchanged.
            noNetwork.value = true
        }
    }

    /**
     * Keeps the order of the messages. Each message gets the first promotion whose expertId
     * matches, or null if none matches. Null promotions give every message null, and null messages
     * post an empty list.
     */
    private fun getPromotions(
        promotions: List<ExpertPromotionsResponse>?,
        messages: List<Message>?
    ) {
        try {
            val list = ArrayList<MessageWithPromotion>()
            messages?.forEach { message ->
                val promotion = promotions?.firstOrNull { it.expertId == message.expertId }
                if (promotion != null) {
                    list.add(message.toMessageWithPromotion(promotion))
                } else {
                    list.add(message.toMessageWithPromotion(null))
                }
            }
            messagesResponse.postValue(list)
            // Advanced only after the list is posted, so a failure while building the list keeps
            // the same page for a retry.
            currentPage++
        } catch (e: Exception) {
            LogglyManager.getInstance()
                .sendServerErrorResponse("InstantMessages/GetInboxConversations: ", e.message)
            noNetwork.postValue(true)
        }

    }
}
