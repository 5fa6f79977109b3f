/*
 * Maps a card type name to its drawable resource id for display next to a payment method.
 */
package com.evdedex.kasamba.android.accountActivity

import com.evdedex.kasamba.android.R

object CreditCardIconHelper {

    fun getCreditCardIconByType(creditCardType: String): Int {
        // Matching is exact and case-sensitive. "Visa" gives the visa drawable, but "VISA" or any
        // unlisted type returns -1.
        when (creditCardType) {
            "Paypal" -> return R.drawable.paypal
            "MasterCard" -> return R.drawable.mastercard_copy
            "AMEX" -> return R.drawable.american_express
            "Visa" -> return R.drawable.visa_copy_3
            "Discover" -> return R.drawable.discover_2
            "Diners" -> return R.drawable.diners
            else -> return -1
        }
    }
}
