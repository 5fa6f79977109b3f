package com.evdedex.kasamba.android.ui.types

import android.content.Context
import android.graphics.Typeface

/**
 * Loads assets/fonts/Roboto-<face>.ttf once per face and shares it between the Roboto views.
 */
internal object RobotoTypeface {
    private val cache = HashMap<String, Typeface>()

    fun get(context: Context, face: String): Typeface =
        cache.getOrPut(face) { Typeface.createFromAsset(context.applicationContext.assets, "fonts/Roboto-$face.ttf") }
}
