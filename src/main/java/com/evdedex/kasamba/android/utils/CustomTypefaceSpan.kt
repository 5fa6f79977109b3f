/*
 * Text span that swaps in a given Typeface and synthesizes any bold or italic the paint's previous
 * face had but the new face lacks. The same routine runs for drawing and for measuring, so
 * measured widths match drawn text.
 */
package com.evdedex.kasamba.android.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * The cast selects the String-family constructor, since a bare null would match both the String
 * and Typeface overloads.
 */
class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan(null as String?) {

    companion object {

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            oldStyle = old?.style ?: 0

            // Styles the old typeface had but the new one lacks are faked
            val fake = oldStyle and tf.style.inv()
            // For example, an old BOLD_ITALIC face (3) and a new ITALIC face (2) give fake = 3 and
            // not 2 = 1, so only bold is simulated.
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
