/*
 * Receives Google Pay outcomes: payment JSON on success, or an error code string.
 */
package com.evdedex.kasamba.android.googlepay

interface GooglePayCallback {
    fun onSuccess(paymentData: String?)
    fun onError(errorData: String?)
}
