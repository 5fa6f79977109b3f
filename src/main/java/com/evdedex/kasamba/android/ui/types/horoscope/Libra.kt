/*
 * Describes Libra: BaseSign's configuration check picks the new or old icon and background, and
 * LingualManager supplies its "Libra" display name.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Libra(val lingualManager: LingualManager) : BaseSign(), Signs {

	override fun getImage(): Int {
		return getSignImage(
			R.drawable.new_libra, R.drawable.libra
		)
	}

	override fun getBackgroundImage(): Int {
		return getSignImage(
			R.drawable.new_horoscope_signs_libra, R.drawable.horoscope_signs_libra
		)
	}

	override val signsName: String
		get() = lingualManager.getString("Libra")
}
