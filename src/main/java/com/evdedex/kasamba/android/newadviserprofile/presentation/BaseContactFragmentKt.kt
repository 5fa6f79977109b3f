/*
 * Holds the button label that openChat passes to chat tracking.
 */
@file:JvmName("BaseContactFragmentKt")

package com.evdedex.kasamba.android.newadviserprofile.presentation

internal const val TOP_BTN = "Top button"
