/*
 * Describes Leo: new or old icon and background drawables are chosen through BaseSign, and the
 * name comes from LingualManager's "Leo" string.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Leo(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_leo, R.drawable.leo
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_leo, R.drawable.horoscope_signs_leo
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Leo")
}
