/*
 * Names group numbers 0 and 1 as CONTROL and TEST, and getTestGroupName labels any other number as
 * unresolved.
 */
package com.evdedex.kasamba.android.abtest.presentation.model

enum class AbTestGroup(val value: Int) {
    CONTROL(0),
    TEST(1);

    companion object {
        fun getTestGroupName(testGroup: Int): String =
            if (testGroup == CONTROL.value) "Control"
            else if (testGroup == TEST.value) "Test"
            else "Unresolved test group"
    }
}
