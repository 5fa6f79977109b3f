/*
 * Taurus sign: each image getter passes a newer and an older drawable id to getSignImage from
 * BaseSign and returns its result, while the name is fetched from LingualManager on every read.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager

class Taurus(val lingualManager: LingualManager) : BaseSign(), Signs {

    override fun getImage(): Int = getSignImage(R.drawable.new_taurus, R.drawable.taurus)

    override fun getBackgroundImage(): Int =
        getSignImage(R.drawable.new_horoscope_signs_taurus, R.drawable.horoscope_signs_taurus)

    override val signsName: String get() = lingualManager.getString(LingualManager.TAURUS)

}
