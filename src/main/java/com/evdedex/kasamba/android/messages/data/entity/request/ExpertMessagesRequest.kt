/*
 * JSON body for one page of a conversation, identifying the other member and the page to return.
 */
package com.evdedex.kasamba.android.messages.data.entity.request

import com.google.gson.annotations.SerializedName

data class ExpertMessagesRequest(

        @SerializedName("DestinationMemberID")
        val expertId: Int,

        @SerializedName("PageNum")
        val pageNumber: Int,

        @SerializedName("PageSize")
        val pageSize: Int
)
