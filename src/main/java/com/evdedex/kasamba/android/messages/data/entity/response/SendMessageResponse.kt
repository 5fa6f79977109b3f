/*
 * Carries only the status code and raw errors returned after sending a message.
 */
package com.evdedex.kasamba.android.messages.data.entity.response

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("errors")
    val errors: Any
)
