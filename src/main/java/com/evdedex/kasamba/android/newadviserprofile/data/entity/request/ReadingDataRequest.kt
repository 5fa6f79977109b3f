/*
 * Paging body for the transcript request. Gson sends pageNr as pageNum, so renaming the Kotlin
 * properties leaves the JSON unchanged.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.request

import com.google.gson.annotations.SerializedName

data class ReadingDataRequest(@SerializedName("pageNum") val pageNr: Int,
                              @SerializedName("pageSize") val pageSize: Int,
                              @SerializedName("siteId") val siteId: String)
