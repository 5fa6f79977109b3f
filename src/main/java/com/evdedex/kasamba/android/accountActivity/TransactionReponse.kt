/*
 * Gson maps one page of transactions together with the total count across all pages.
 */
package com.evdedex.kasamba.android.accountActivity

import com.google.gson.annotations.SerializedName

data class TransactionReponse(
    @SerializedName("totalTransactionsCount")
    val totalTransactionsCount: Int,
    @SerializedName("transactions")
    var transactions: List<TransactionDetails>
)
