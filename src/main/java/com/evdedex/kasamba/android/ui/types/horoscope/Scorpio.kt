/*
 * Describes Scorpio: BaseSign picks the new or old icon and background drawables by configuration,
 * and the display name is LingualManager's "Scorpio" string.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Scorpio(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_scorpio, R.drawable.scorpio
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_scorpio, R.drawable.horoscope_signs_scorpio
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Scorpio")
}
