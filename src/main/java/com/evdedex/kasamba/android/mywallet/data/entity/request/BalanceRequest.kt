/*
 * Body for addFunds, sending the amount and the target card under snake_case JSON keys.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.request

import com.google.gson.annotations.SerializedName

data class BalanceRequest(
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("credit_card_id")
    val creditCardId: Int
)
