/*
 * Returns a new US-locale currency formatter, whatever the device locale is.
 */
package com.evdedex.kasamba.android.utils

import java.text.NumberFormat
import java.util.Locale

fun currencyFormat(): NumberFormat {
        return NumberFormat.getCurrencyInstance(Locale.US)
}
