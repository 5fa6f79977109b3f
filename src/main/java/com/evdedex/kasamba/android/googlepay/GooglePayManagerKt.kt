/*
 * Google Pay settings: the production Wallet environment and the empty-result error code.
 */
package com.evdedex.kasamba.android.googlepay

import com.google.android.gms.wallet.WalletConstants

const val PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION
const val GOOGLE_PAY_EMPTY_RESULT_CODE = "-10"
