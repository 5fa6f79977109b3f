/*
 * Reports how many limited messages a client has left, with a status code and an errors value from
 * the JSON.
 */
package com.evdedex.kasamba.android.messages.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Because errors is typed Any, Gson fills it with whatever shape the JSON holds.
 */
data class MessagesLeft(
    @SerializedName("numberOfClientLimitedMessagesLeft")
    val numberOfClientLimitedMessagesLeft: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("errors")
    val errors: Any
)
