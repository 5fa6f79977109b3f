/*
 * Pairs a test name with the group number assigned for it.
 */
package com.evdedex.kasamba.android.abtest.presentation.model

data class AbTestEntity(val testName:String,val testGroupNumber:Int)
