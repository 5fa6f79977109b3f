/*
 * Wraps RefillData under refill_data as the updateCreditCards request body.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.request

import com.google.gson.annotations.SerializedName

data class RefillRequest(
    @SerializedName("refill_data")
    val refillData: RefillData
)
