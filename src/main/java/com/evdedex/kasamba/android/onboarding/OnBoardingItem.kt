/*
 * Holds the title and description text shown on one onboarding page.
 */
package com.evdedex.kasamba.android.onboarding

data class OnBoardingItem(val title: String, val description: String)
