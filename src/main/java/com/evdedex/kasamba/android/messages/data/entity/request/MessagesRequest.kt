/*
 * JSON body that selects one page of inbox conversations.
 */
package com.evdedex.kasamba.android.messages.data.entity.request

import com.google.gson.annotations.SerializedName

data class MessagesRequest(

        @SerializedName("PageNum")
        val pageNumber: Int,

        @SerializedName("PageSize")
        val pageSize: Int
)
