package com.evdedex.kasamba.android.ui

/**
 * Start and end margins differ (8 vs 15), so keep them as separate constants.
 */
const val RECYCLER_VIEW_END_MARGIN =  15

const val RECYCLER_VIEW_START_MARGIN =  8
