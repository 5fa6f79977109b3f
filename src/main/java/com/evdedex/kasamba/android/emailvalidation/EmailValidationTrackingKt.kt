@file:JvmName("EmailValidationTrackingKt")

package com.evdedex.kasamba.android.emailvalidation

/**
 * Tag of the class
 */
const val TAG : String = "EmailValidationTracking"
