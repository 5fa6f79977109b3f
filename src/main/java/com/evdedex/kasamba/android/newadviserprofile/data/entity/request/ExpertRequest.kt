/*
 * Body for the expert profile request. Gson writes each property under its SerializedName key, so
 * expertName goes out as SeoName and bannerId as BanId.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.request

import com.google.gson.annotations.SerializedName

data class ExpertRequest(@SerializedName("SeoName") val expertName: String,
                         @SerializedName("Id") val expertId: Int,
                         @SerializedName("BanId") val bannerId: String,
                         @SerializedName("IrId") val irId: String)
