/*
 * Holds the experts list, a separate list of suggested experts, and sale display data that may be
 * null.
 */
package com.evdedex.kasamba.android.experts.repository.model

import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject

data class MyExperts(
    val experts: List<AdviserJsonObject>,
    val suggestedExperts: List<AdviserJsonObject>,
    val saleDisplayData: DisplayData?
)
