/*
 * Describes the Sagittarius sign: BaseSign's configuration check selects new or old icon and
 * background drawables, and LingualManager supplies the "Sagittarius" display name.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Sagittarius(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_sagittarius, R.drawable.sagittarius
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_sagittarius, R.drawable.horoscope_signs_sagittarius
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Sagittarius")
}
