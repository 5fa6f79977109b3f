/*
 * Describes Pisces: its icon and background switch between new and old drawables via BaseSign, and
 * its name is LingualManager's "Pisces" string.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Pisces(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_pisces, R.drawable.pisces
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_pisces, R.drawable.horoscope_signs_pisces
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Pisces")
}
