/*
 * Gson fills these four expert fields from camelCase JSON keys; imageUrl and smallImageUrl are
 * held as plain strings, with no URL checks here.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName

data class ReadingExpert(
        @SerializedName("expertId")
        val expertId: Int,
        @SerializedName("expertName")
        val expertName: String,
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("smallImageUrl")
        val smallImageUrl: String
)
