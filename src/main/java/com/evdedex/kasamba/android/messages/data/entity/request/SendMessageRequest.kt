/*
 * JSON body for sending text content to the member identified by expertId.
 */
package com.evdedex.kasamba.android.messages.data.entity.request

import com.google.gson.annotations.SerializedName

data class SendMessageRequest(

        @SerializedName("toDestinationID")
        val expertId: Int,

        @SerializedName("content")
        val content: String
)
