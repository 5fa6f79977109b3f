/*
 * Holds a list of expert profiles together with sale display data, which may be null.
 */
package com.evdedex.kasamba.android.experts.repository.model

import com.evdedex.kasamba.android.DisplayData
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject

data class Experts(
    val experts: List<AdviserJsonObject>,
    val saleDisplayData: DisplayData?
)
