/*
 * Describes Gemini: BaseSign picks new or old icon and background drawables from configuration,
 * and the display name is LingualManager's "Gemini" string.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Gemini(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_gemini, R.drawable.gemini
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_gemini, R.drawable.horoscope_signs_gemini
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Gemini")
}
