/*
 * Describes the Capricorn sign: BaseSign's configuration check selects the new or old icon and
 * background, and LingualManager supplies the "Capricorn" display name.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Capricorn(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_capricorn, R.drawable.capricorn
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_capricorn, R.drawable.horoscope_signs_capricorn
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Capricorn")
}
