/*
 * Holds one message between a member and an expert as Gson reads it from JSON, each property bound
 * to the key in its SerializedName annotation.
 */
package com.evdedex.kasamba.android.messages.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Several Kotlin names differ from their JSON keys, such as isExpert for isKasambaExpert and
 * messageText for content.
 */
data class ExpertMessage(
    @SerializedName("id")
    val messageId: Int,
    @SerializedName("memberID")
    val memberId: Int,
    @SerializedName("expertID")
    val expertId: Int,
    @SerializedName("isKasambaExpert")
    val isExpert: Boolean,
    @SerializedName("content")
    val messageText: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("isExpertMessage")
    val isExpertMessage: Boolean,
    @SerializedName("site")
    val site: Int,
    @SerializedName("readDate")
    val readDate: String?,
    @SerializedName("createDate")
    val createDate: String
)
