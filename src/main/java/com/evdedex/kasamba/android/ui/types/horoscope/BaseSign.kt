/*
 * Chooses between a new and an old drawable id, based on the new-horoscope-assets configuration
 * flag.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.managers.ConfigurationManager

open class BaseSign {
	fun getSignImage(newImage: Int, oldImage: Int): Int {
		return if (!ConfigurationManager.getInstance().isNewHoroscopeAssetsEnabled) oldImage else newImage
	}
}
