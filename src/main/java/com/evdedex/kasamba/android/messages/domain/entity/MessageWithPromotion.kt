/*
 * Combines a message's display fields with the expert's promotion, which is null when none was
 * supplied.
 */
package com.evdedex.kasamba.android.messages.domain.entity

data class MessageWithPromotion(val expertId: Int, val isExpertMessage: Boolean,
                                val content: String, var aliasName: String, val status: Int, val createDate: String,
                                val promotion: Promotion?)
