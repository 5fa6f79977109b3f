/*
 * Describes Aries: BaseSign chooses new or old icon and background drawables by configuration, and
 * the name is LingualManager's "Aries" string.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Aries(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_aries, R.drawable.aries
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_aries, R.drawable.horoscope_signs_aries
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Aries")
}
