package com.evdedex.kasamba.android.newadviserprofile.presentation.description

import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.newadviserprofile.presentation.description.DescriptionFragment.Companion.withAdviser

/**
 * The description page of the new adviser profile, opened from its bottom navigation.
 */
class DescriptionFragmentNew : DescriptionFragment() {

    companion object {
        fun newInstance(adviser: AdviserJsonObject) = DescriptionFragmentNew().withAdviser(adviser)
    }
}
