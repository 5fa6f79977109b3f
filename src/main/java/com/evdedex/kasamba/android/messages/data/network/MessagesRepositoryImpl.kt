/*
 * Loads inbox conversations and single-expert conversations, sends messages, and reads the
 * per-conversation message quota through MessagesApi, wrapping each HTTP response in ResultState
 * and logging failures through LogglyManager. Page requests use a fixed batch size and record the
 * last requested page in pageNumber, which retryRequest replays against the inbox. Only
 * getMessages passes failures to the inherited handleServerResponse. The other calls build
 * ErrorState directly from the HTTP code and message. sendMessage also checks the status field
 * inside a successful body.
 */
package com.evdedex.kasamba.android.messages.data.network

import android.content.Context

import com.evdedex.kasamba.android.authentication.data.TokenApi
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState
import com.evdedex.kasamba.android.commons.BaseRepository
import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.messages.data.MessagesApi
import com.evdedex.kasamba.android.messages.data.entity.request.ExpertMessagesRequest
import com.evdedex.kasamba.android.messages.data.entity.request.MessagesLeftRequest
import com.evdedex.kasamba.android.messages.data.entity.request.MessagesRequest
import com.evdedex.kasamba.android.messages.data.entity.request.SendMessageRequest
import com.evdedex.kasamba.android.messages.data.entity.response.ExpertMessagesResponse
import com.evdedex.kasamba.android.messages.data.entity.response.MessageResponseStatus
import com.evdedex.kasamba.android.messages.data.entity.response.MessagesLeft
import com.evdedex.kasamba.android.messages.data.entity.response.MessagesResponse
import com.evdedex.kasamba.android.messages.data.entity.response.SendMessageResponse
import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository

class MessagesRepositoryImpl(
    private val messagesApi: MessagesApi,
    context: Context,
    tokenApi: TokenApi
) : BaseRepository<MessagesResponse>(context, tokenApi), MessagesRepository {

    companion object {
        /**
         * Number of items requested per page, shared by the inbox and conversation requests.
         */
        const val INBOX_BATCH_REQ_SIZE = 30
    }

    /**
     * Holds the last page requested by getMessages or getExpertMessages, and retryRequest reuses
     * it. If no fetch has happened yet, a retry loads page 0.
     */
    private var pageNumber: Int = 0

    /**
     * This section handles the get All messages fetching API.
     */

    override suspend fun getMessages(pageNum: Int): ResultState<MessagesResponse> {
        pageNumber = pageNum
        val response =
            messagesApi.getMessages(MessagesRequest(pageNum, INBOX_BATCH_REQ_SIZE)).await()

        // Success needs both a successful HTTP status and a non-null body. A successful response
        // with an empty body falls into the error branch.
        return if (response.isSuccessful && response.body() != null) {
            ResultState.Success(response.body()!!)
        } else {
            LogglyManager.getInstance()
                .sendServerErrorResponse("Member/InstantMessages/GetInboxConversations", response.message())
            // Unlike the other calls here, the failure result comes from BaseRepository's
            // handleServerResponse and is returned unchanged.
            handleServerResponse(response)
        }
    }

    /**
     * This section handles the chosen chat Messages fetching API.
     */

    override suspend fun getExpertMessages(
        expertId: Int,
        pageNum: Int
    ): ResultState<ExpertMessagesResponse> {
        // This writes the same pageNumber as getMessages. After opening a conversation at page 3,
        // retryRequest would reload inbox page 3, not this conversation.
        pageNumber = pageNum
        val response =
            messagesApi.getExpertMessages(ExpertMessagesRequest(expertId, pageNum, INBOX_BATCH_REQ_SIZE))
                .await()

        return if (response.isSuccessful && response.body() != null) {
            ResultState.Success(response.body()!!)
        } else {
            LogglyManager.getInstance().sendServerErrorResponse(
                "Member/InstantMessages/GetConversationMessages", response.message()
            )
            // The error carries the HTTP status code and message as-is.
            ResultState.Error(ErrorState(response.code(), response.message()))
        }
    }

    /**
     * This section handles the sending new message API.
     */

    override suspend fun sendMessage(expertId: Int, content: String): ResultState<SendMessageResponse> {
        val response = messagesApi.sendMessage(SendMessageRequest(expertId, content)).await()
        return if (response.isSuccessful && response.body() != null) {
            // A successful HTTP response can still be a failed send. The body's status is compared
            // with MessageResponseStatus.SUCCESS.status, and on mismatch the body's status and
            // errors become the ErrorState.
            if (response.body()!!.status != MessageResponseStatus.SUCCESS.status) {
                LogglyManager.getInstance().sendServerErrorResponse(
                    "Member/InstantMessages/SendMessage", response.body()!!.errors.toString()
                )
                ResultState.Error(ErrorState(response.body()!!.status, response.body()!!.errors.toString()))
            } else {
                ResultState.Success(response.body()!!)
            }
        } else {
            LogglyManager.getInstance()
                .sendServerErrorResponse("Member/InstantMessages/SendMessage", response.message())
            // Transport-level failure, where the body is absent or the HTTP status is
            // unsuccessful, as opposed to the status check above.
            ResultState.Error(ErrorState(response.code(), response.message()))
        }
    }

    /**
     * This section handles the get number of messages left to client in the current chat.
     */

    override suspend fun getMessagesLeftToSend(expertId: Int): ResultState<MessagesLeft> {

        // Leaves pageNumber untouched, because the quota request needs only the expert id.
        val response =
            messagesApi.getMessagesLeftToSend(MessagesLeftRequest(expertId)).await()

        return if (response.isSuccessful && response.body() != null) {
            ResultState.Success(response.body()!!)
        } else {
            LogglyManager.getInstance().sendServerErrorResponse(
                "Member/InstantMessages/GetNumberOfClientLimitedMessagesLeft", response.message()
            )
            ResultState.Error(ErrorState(response.code(), response.message()))
        }
    }

    /**
     * Logs an INFO retry event, then repeats the inbox fetch. The result is always the inbox,
     * whichever request came last.
     */
    override suspend fun retryRequest(): ResultState<MessagesResponse> {
        LogglyManager.getInstance().crateLogglyObjAndReport(
            LogglyManager.LogLevel.INFO, "retry: Member/InstantMessages/GetInboxConversations",
            false,
            LogglyManager.networkTag
        )

        // Uses the page stored by the most recent paged fetch.
        return getMessages(pageNumber)
    }
}
