/*
 * Parses a set of messages with status, conversation count and errors, and turns them into the
 * domain MessagesList.
 */
package com.evdedex.kasamba.android.messages.data.entity.response

import com.google.gson.annotations.SerializedName
import com.evdedex.kasamba.android.messages.domain.entity.MessagesList

data class MessagesResponse(
    @SerializedName("messages")
    val messages: List<MessageResponse>,
    @SerializedName("status")
    val status: Int,
    @SerializedName("conversationsCount")
    val conversationsCount: Int,
    @SerializedName("errors")
    val errors: Any
) {
    /**
     * Converts each entry with toMessage and passes the other fields on unchanged, so an empty
     * messages array gives an empty list.
     */
    fun toMessagesList(): MessagesList =
        MessagesList(
            messages.map { it.toMessage() },
            status, conversationsCount,
            errors
        )
}
