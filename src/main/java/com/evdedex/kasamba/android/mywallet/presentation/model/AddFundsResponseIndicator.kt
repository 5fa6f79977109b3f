/*
 * Holds whether adding funds succeeded and the amount as a Float.
 */
package com.evdedex.kasamba.android.mywallet.presentation.model

class AddFundsResponseIndicator(val isSuccess: Boolean,
                                val sum: Float)
