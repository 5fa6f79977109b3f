/*
 * Declares one shared integer constant, WINDOW_DURATION, valued 1500.
 */
package com.evdedex.kasamba.android.utils

const val WINDOW_DURATION = 1500
