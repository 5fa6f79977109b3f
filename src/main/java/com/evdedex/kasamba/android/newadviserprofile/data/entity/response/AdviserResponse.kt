/*
 * Pairs a single adviser, read from the Advisors key, with the sale display data sent in the same
 * response.
 */
package com.evdedex.kasamba.android.newadviserprofile.data.entity.response

import com.google.gson.annotations.SerializedName
import com.evdedex.kasamba.android.DisplayData

data class AdviserResponse(@SerializedName("Advisors") val adviser: Adviser,
                           @SerializedName("SaleDisplayData") val saleDisplayData: DisplayData)
