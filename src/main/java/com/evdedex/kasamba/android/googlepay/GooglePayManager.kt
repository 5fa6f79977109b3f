/*
 * Launches the Google Pay payment sheet from a JSON request and turns the activity result into
 * callback calls. requestPayment parses the request and hands the load task to AutoResolveHelper.
 * The result then reaches the host activity's onActivityResult under the given request code. The
 * host must pass that resultCode and Intent to handleGooglePayResponse. The payments client is
 * built once per manager, using the PAYMENTS_ENVIRONMENT constant.
 */
package com.evdedex.kasamba.android.googlepay

import android.app.Activity
import android.content.Intent
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

class GooglePayManager(val activity: FragmentActivity) {

    private var paymentsClient: PaymentsClient = createPaymentsClient(activity)

    private fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(PAYMENTS_ENVIRONMENT).build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    fun requestPayment(paymentDataRequest: String?, requestCode: Int) {
        // A null or empty request is only logged; the callback is not called.
        if (paymentDataRequest.isNullOrEmpty()) {
            Log.e("RequestPayment", "Can't fetch payment data request")
            return
        }
        val request = PaymentDataRequest.fromJson(paymentDataRequest)
        // A null parsed request launches nothing and reports no error.
        if (request != null) {
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request), activity, requestCode)
        }
    }

    fun handleGooglePayResponse(resultCode: Int, data: Intent?, googlePayCallback: GooglePayCallback) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // An OK result with no payment data in the Intent is reported through onError as
                // GOOGLE_PAY_EMPTY_RESULT_CODE rather than as success.
                if (data != null && PaymentData.getFromIntent(data) != null) {
                    val json = PaymentData.getFromIntent(data)!!.toJson()
                    googlePayCallback.onSuccess(json)
                } else {
                    googlePayCallback.onError(GOOGLE_PAY_EMPTY_RESULT_CODE)
                }
            }
            Activity.RESULT_CANCELED -> {
                // The user dismissed the payment sheet; nothing to report.
            }
            // The status code is forwarded as a decimal string; if there is no status, no callback
            // fires. Result codes not matched here are also ignored.
            AutoResolveHelper.RESULT_ERROR -> {
                val status = AutoResolveHelper.getStatusFromIntent(data)
                if (status != null) {
                    googlePayCallback.onError(status.statusCode.toString())
                }
            }
        }
    }
}
