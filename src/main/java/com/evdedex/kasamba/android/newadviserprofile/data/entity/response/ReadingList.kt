/*
 * Wraps the "transcripts" JSON array, which Gson turns into a list of Reading objects.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName

data class ReadingList(
        @SerializedName("transcripts")
        val transcripts: List<Reading>
)
