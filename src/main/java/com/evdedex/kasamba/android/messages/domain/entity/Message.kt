/*
 * Holds one conversation message and converts it into a MessageWithPromotion paired with an
 * optional promotion.
 */
package com.evdedex.kasamba.android.messages.domain.entity

import com.evdedex.kasamba.android.promotion.data.entity.ExpertPromotionsResponse

data class Message(val id: Int, val expertId: Int, var expertName: String, val messageText: String, val status: Int,
                   val isExpertMessage: Boolean, val createDate: String) {
    /**
     * Maps messageText to content and expertName to aliasName, drops id, and leaves promotion null
     * when no response is given.
     */
    fun toMessageWithPromotion(expertPromotionsResponse: ExpertPromotionsResponse?): MessageWithPromotion {
        return MessageWithPromotion(expertId = expertId, isExpertMessage = isExpertMessage,
                content = messageText, aliasName = expertName, status = status, createDate = createDate,
                promotion = expertPromotionsResponse?.toPromotion())
    }
}
