/*
 * Maps numeric test-group codes to display labels by comparing against each constant's value,
 * returning a fallback label for any other number.
 */
package com.evdedex.kasamba.android.registration

enum class FirebaseAbTest(val value: Int) {
    BASELINE(0), VARIANT_A(1), VARIANT_B(2);

    companion object {

        fun getTestGroupName(testGroup: Int): String {
            return when (testGroup) {
                BASELINE.value -> "Baseline"
                VARIANT_A.value -> "Variant A"
                VARIANT_B.value -> "Variant B"

                else -> "Unresolved test group"
            }
        }
    }
}
