/*
 * Backs the persister contract with two singletons: the latest pop-up key and display time are
 * read and written through PrefsManager, which is built from the application context. The feature
 * flag and the interval between pop-ups come from ConfigurationManager and are never stored here.
 */
package com.evdedex.kasamba.android.emailvalidation

import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.emailvalidation.contracts.EmailValidationPersisterInterface
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.PrefsManager

class EmailValidationSharedPrefPersister : EmailValidationPersisterInterface {

    val prefsManager = PrefsManager.getInstance(KasambaApplication.appCtx)

    override fun getLatestPopUpKey(): Int  = prefsManager.getLatestPopUpKey()

    override fun getLatestPopupDisplayTime(): Long  = prefsManager.getLatestEmailValidationPopUpTime()

    override fun setLatestPopUpKey(newKey: Int) {
        prefsManager.setLatestPppUpKey(newKey)
    }

    /**
     * No time value is passed, so PrefsManager decides which moment gets stored.
     */
    override fun setLatestPopupDisplayTime() {
        prefsManager.setEmailValidationPopUpDisplayTime()
    }

    override fun isFFOn(): Boolean  =  ConfigurationManager.getInstance().isEmailValidationPopUpEnabled()


    override fun getPopUpsAppearanceIntervalInSeconds(): Long  =
            ConfigurationManager.getInstance().intervalBetweenEmailValidationPopUpSeconds()

}
