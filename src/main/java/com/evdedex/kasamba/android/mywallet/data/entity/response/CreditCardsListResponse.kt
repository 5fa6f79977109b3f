/*
 * Wraps the JSON credit_cards array so Gson can turn a card-list reply into CreditCard objects.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.response

import com.google.gson.annotations.SerializedName

data class CreditCardsListResponse (
        @SerializedName("credit_cards")
        val creditCards : List<CreditCard>
)
