/*
 * Gson maps a JSON reply onto the adviser list, the optional suggested advisers and the optional
 * sale display data, reading each from its "Advisors"-spelled key.
 */
package com.evdedex.kasamba.android.experts.data.entity.response

import com.google.gson.annotations.SerializedName
import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.newadviserprofile.data.entity.response.Adviser

/**
 * Only advisers is declared non-null; the Kotlin types let the other two fields be null when the
 * reply omits them.
 */
data class AdvisersResponse(
    @SerializedName("Advisors")
    val advisers: List<Adviser>,
    @SerializedName("SuggestedAdvisors")
    val suggestedAdvisors: List<Adviser>?,
    @SerializedName("SaleDisplayData")
    val saleDisplayData: DisplayData?
)
