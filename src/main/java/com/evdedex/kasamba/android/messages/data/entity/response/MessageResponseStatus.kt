/*
 * Names the numeric status codes a message response can carry, with 0 meaning success.
 */
package com.evdedex.kasamba.android.messages.data.entity.response

enum class MessageResponseStatus(val status: Int) {
    SUCCESS(0),
    FAILED(1),
    INVALID_MODEL(2),
    INVALID_MESSAGE(3),
    MEMBER_DOESNT_EXIST(4),
    EXPERT_DOESNT_EXIST(5),
    MEMBER_DIDNT_CONSULT_WITH_EXPERT(6),
    CONVERSATION_BLOCKED(7)
}
