/*
 * Describes Cancer: its icon and background switch between new and old drawables through BaseSign,
 * and its name comes from LingualManager's "Cancer" string.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Cancer(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_cancer, R.drawable.cancer
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_cancer, R.drawable.horoscope_signs_cancer
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Cancer")
}
