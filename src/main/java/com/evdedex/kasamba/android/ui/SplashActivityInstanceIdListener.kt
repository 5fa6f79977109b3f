/*
 * Saves the string from a successful task as the Firebase app instance id through PrefsManager,
 * passing a null on unchanged.
 */
package com.evdedex.kasamba.android.ui

import com.google.android.gms.tasks.OnSuccessListener
import com.evdedex.kasamba.android.managers.PrefsManager

internal class SplashActivityInstanceIdListener<TResult>(private val activity: SplashActivity) : OnSuccessListener<String> {

    override fun onSuccess(s: String?) {
        PrefsManager.getInstance(activity).setFirebaseAppInstanceId(s)
    }
}
