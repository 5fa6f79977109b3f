/*
 * Groups a list of messages with its status, conversation count and untyped errors.
 */
package com.evdedex.kasamba.android.messages.domain.entity

data class MessagesList(val messages: List<Message>, val status: Int, val conversationsCount: Int, val errors: Any)
