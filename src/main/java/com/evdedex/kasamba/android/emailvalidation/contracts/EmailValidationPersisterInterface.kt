/*
 * Storage contract for pop-up scheduling: the last key and display time, the feature flag and the
 * interval.
 */
package com.evdedex.kasamba.android.emailvalidation.contracts

interface EmailValidationPersisterInterface {

    fun getLatestPopUpKey() : Int

    fun getLatestPopupDisplayTime()  : Long

    fun setLatestPopUpKey(newKey: Int)

    fun setLatestPopupDisplayTime()

    fun isFFOn() : Boolean

    fun getPopUpsAppearanceIntervalInSeconds() : Long
}
