/*
 * JSON body naming the member whose remaining-message count is requested.
 */
package com.evdedex.kasamba.android.messages.data.entity.request

import com.google.gson.annotations.SerializedName

data class MessagesLeftRequest(

        @SerializedName("DestinationMemberID")
        val destinationMemberID: Int
)
