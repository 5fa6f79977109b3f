/*
 * Bundles a rating value with a target layout and the three star drawable resources for full, half
 * and empty stars.
 */
package com.evdedex.kasamba.android.newadviserprofile.model

import android.widget.LinearLayout

data class StarData(
    val reviewStars: Double,
    val layout: LinearLayout,
    val fillDrawable: Int,
    val halfDrawable: Int,
    val emptyDrawable: Int
)
