/*
 * Gson parses one session into this class and builds a nested ReadingExpert; sessionDate is a JSON
 * number held as a Long.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName

data class Reading(
        @SerializedName("sessionId")
        val sessionId: String,
        @SerializedName("sessionDate")
        val sessionDate: Long,
        @SerializedName("expert")
        val expert: ReadingExpert
)
