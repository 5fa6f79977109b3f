/*
 * Gson writes this request body with the field names testName and siteId.
 */
package com.evdedex.kasamba.android.abtest.data.entity

import com.google.gson.annotations.SerializedName

data class AbTestRequest(
        @SerializedName("testName")
        val testName: String,
        @SerializedName("siteId")
        val siteId: String
)
