/*
 * Describes the Aquarius sign: BaseSign's configuration check picks the new or old icon and
 * background drawables, and LingualManager supplies the "Aquarius" display name.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Aquarius(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_aquarius, R.drawable.aquarius
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_aquarius, R.drawable.horoscope_signs_aquarius
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Aquarius")
}
