/*
 * Virgo sign: both image getters return getSignImage's result for a pair of drawable ids, and the
 * name is looked up through LingualManager each time it is read.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Virgo(val lingualManager: LingualManager) : BaseSign(), Signs {

    override fun getImage(): Int = getSignImage(R.drawable.new_virgo, R.drawable.virgo)

    override fun getBackgroundImage(): Int = getSignImage(R.drawable.new_horoscope_signs_virgo, R.drawable.horoscope_signs_virgo)

    override val signsName: String get() = lingualManager.getString(LingualManager.VIRGO)

}
