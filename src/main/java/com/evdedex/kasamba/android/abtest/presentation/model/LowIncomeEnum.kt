/*
 * Gives the integer values 0 and 1 to DISABLE and ENABLE.
 */
package com.evdedex.kasamba.android.abtest.presentation.model

enum class LowIncomeEnum(val value: Int) {
    DISABLE(0),
    ENABLE(1)

}
