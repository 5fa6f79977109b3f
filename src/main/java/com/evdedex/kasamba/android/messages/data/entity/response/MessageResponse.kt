/*
 * Parses one message from JSON and converts it into the domain Message. It is Serializable, so it
 * can be written out with Java serialization.
 */
package com.evdedex.kasamba.android.messages.data.entity.response

import com.google.gson.annotations.SerializedName
import com.evdedex.kasamba.android.messages.domain.entity.Message

import java.io.Serializable

data class MessageResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("expertID")
    val expertID: Int,
    @SerializedName("aliasName")
    var aliasName: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("isExpertMessage")
    val isExpertMessage: Boolean,
    @SerializedName("createDate")
    val createDate: String
) : Serializable {

    /**
     * Arguments are passed by position, so their order must match Message's constructor; swapping
     * two Int or two String arguments would still compile but mix up the values.
     */
    fun toMessage(): Message {
        return  Message(id, expertID, aliasName, content, status, isExpertMessage, createDate)
    }

}
