/*
 * Describes one saved credit card as Gson builds it from JSON, nesting the expiry, the billing
 * address and optional refill settings as their own objects.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Only tokenType and refill_data are declared nullable, so callers must handle them being absent.
 */
data class CreditCard (

        @SerializedName("id")
        val id : Int,

        @SerializedName("credit_card_type")
        val creditCardType : String,

        @SerializedName("last_4_digits")
        val last_4_digits : String,

        @SerializedName("cvc_status")
        val cvc_status : Int,

        @SerializedName("token_type")
        val tokenType : Int?,

        @SerializedName("expiry")
        val expiry : CreditCardHolderDetails,
        @SerializedName("address")
        val address: CreditCardAddress,

        @SerializedName("refill_data")
        val refill_data:CreditCardRefillData?

)
