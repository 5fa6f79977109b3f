/*
 * Wraps the advisor list, read from the JSON key advisors rather than expertsList, together with
 * its sale display data.
 */
package com.evdedex.kasamba.android.experts.data.entity.response

import com.google.gson.annotations.SerializedName

data class ExpertsResponse (
    @SerializedName("advisors") val expertsList: List<ExpertResponse>,
    @SerializedName("saleDisplayData") val saleDisplayData: SaleDisplayData
)
