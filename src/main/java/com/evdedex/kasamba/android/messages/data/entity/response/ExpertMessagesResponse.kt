/*
 * Wraps the JSON messages array, which may be null.
 */
package com.evdedex.kasamba.android.messages.data.entity.response

import com.google.gson.annotations.SerializedName

data class ExpertMessagesResponse(
    @SerializedName("messages")
    val messagesList: List<ExpertMessage>?
)
