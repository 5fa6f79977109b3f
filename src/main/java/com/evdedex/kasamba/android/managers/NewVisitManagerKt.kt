/*
 * Log tag for NewVisitManager's success response.
 */
@file:JvmName("NewVisitManagerKt")

package com.evdedex.kasamba.android.managers

const val TAG = "NewVisitManager"
