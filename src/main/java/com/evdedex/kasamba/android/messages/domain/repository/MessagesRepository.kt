/*
 * Declares the suspending data operations behind messaging: paging through the general message
 * list, paging through one expert's thread, asking how many messages may still be sent to an
 * expert, and sending text to an expert. Each call hands back its payload wrapped in ResultState,
 * so callers check success or failure there.
 */
package com.evdedex.kasamba.android.messages.domain.repository

import com.evdedex.kasamba.android.commons.ResultState
import com.evdedex.kasamba.android.messages.data.entity.response.ExpertMessagesResponse
import com.evdedex.kasamba.android.messages.data.entity.response.MessagesLeft
import com.evdedex.kasamba.android.messages.data.entity.response.MessagesResponse
import com.evdedex.kasamba.android.messages.data.entity.response.SendMessageResponse

interface MessagesRepository {
    suspend fun getMessages(
        pageNum: Int,
    ): ResultState<MessagesResponse>

    suspend fun getMessagesLeftToSend(
        expertId: Int,
    ): ResultState<MessagesLeft>

    suspend fun getExpertMessages(
        expertId: Int,
        pageNum: Int,
    ): ResultState<ExpertMessagesResponse>

    suspend fun sendMessage(
        expertId: Int,
        content: String,
    ): ResultState<SendMessageResponse>
}
