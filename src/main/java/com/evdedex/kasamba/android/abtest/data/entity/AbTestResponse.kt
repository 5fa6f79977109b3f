/*
 * Gson reads the assigned testGroupNumber and a numeric status into this response body.
 */
package com.evdedex.kasamba.android.abtest.data.entity

import com.google.gson.annotations.SerializedName

data class AbTestResponse(
        @SerializedName("testGroupNumber")
        val testGroupNumber: Int,
        @SerializedName("status")
        val status: Int
)
