/*
 * Holds the billing address attached to a saved card, with every part, including phone and zip,
 * kept as a string under its JSON key.
 */
package com.evdedex.kasamba.android.mywallet.data.entity.response

import com.google.gson.annotations.SerializedName

data class CreditCardAddress (

        @SerializedName("address")
        val address : String,

        @SerializedName("city")
        val city : String,

        @SerializedName("zip")
        val zip : String,

        @SerializedName("country")
        val country : String,

        @SerializedName("state")
        val state : String,

        @SerializedName("phone")
        val phone : String

)
