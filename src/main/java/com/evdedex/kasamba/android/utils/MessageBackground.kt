/*
 * Builds rounded-rectangle chat bubble backgrounds whose corners depend on where a message sits in
 * a run of messages. The two selectors at the end turn a pair of neighbour codes into one shape
 * builder. Each builder converts a big and a small radius from dp to pixels, fills an eight-value
 * radius array and passes it with a resolved color to messageBkg. Outgoing shapes use dodger_blue
 * and incoming ones white, and the incoming selector also changes the visibility of the ImageView
 * it is handed.
 */
package com.evdedex.kasamba.android.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.evdedex.kasamba.android.R

const val SMALL_CORNER_RADIUS = 4
const val BIG_CORNER_RADIUS = 16
/**
 * Eight values because GradientDrawable takes an x and a y radius for each of the four corners.
 */
const val DRAWABLE_RECTANGLE_CORNER_COUNT = 8

private fun getBigCornerRadius(): Float {
    return Utility.dpToPx(BIG_CORNER_RADIUS).toFloat()
}

private fun getSmallCornerRadius(): Float {
    return Utility.dpToPx(SMALL_CORNER_RADIUS).toFloat()
}

/**
 * Returns a new drawable on each call; color is an already resolved color int, not a resource id.
 */
fun messageBkg(floatArrayOf: FloatArray, color: Int): GradientDrawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setCornerRadii(floatArrayOf)
        setColor(color)
    }
}

fun Context.singleMessage(@ColorRes colorId: Int): GradientDrawable {
    return messageBkg(
        FloatArray(DRAWABLE_RECTANGLE_CORNER_COUNT) { getBigCornerRadius() },
        ContextCompat.getColor(this, colorId)
    )
}

fun Context.firstOutgoingMessage(): GradientDrawable {
    val r = getBigCornerRadius()
    val s = getSmallCornerRadius()
    // Only the bottom-right corner gets the small radius.
    val radii = floatArrayOf(r, r, r, r, s, s, r, r)

    return messageBkg(radii, ContextCompat.getColor(this, R.color.dodger_blue))
}

fun Context.firstIncomingMessage(): GradientDrawable {
    val r = getBigCornerRadius()
    val s = getSmallCornerRadius()
    val radii = floatArrayOf(r, r, r, r, r, r, s, s)

    return messageBkg(radii, ContextCompat.getColor(this, android.R.color.white))
}

fun Context.lastOutgoingMessage(): GradientDrawable {
    val r = getBigCornerRadius()
    val s = getSmallCornerRadius()
    val radii = floatArrayOf(r, r, s, s, r, r, r, r)

    return messageBkg(radii, ContextCompat.getColor(this, R.color.dodger_blue))
}

fun Context.lastIncomingMessage(): GradientDrawable {
    val r = getBigCornerRadius()
    val s = getSmallCornerRadius()
    // Only the top-left corner gets the small radius.
    val radii = floatArrayOf(s, s, r, r, r, r, r, r)

    return messageBkg(radii, ContextCompat.getColor(this, android.R.color.white))
}

fun Context.middleOutgoingMessage(): GradientDrawable {
    val r = getBigCornerRadius()
    val s = getSmallCornerRadius()
    val radii = floatArrayOf(r, r, s, s, s, s, r, r)

    // corner order in array: top-left, top-right, bottom-right, bottom-left

    return messageBkg(radii, ContextCompat.getColor(this, R.color.dodger_blue))
}

fun Context.middleIncomingMessage(): GradientDrawable {
    val r = getBigCornerRadius()
    val s = getSmallCornerRadius() // top-left, top-right, bottom-right, bottom-left
    val radii = floatArrayOf(s, s, r, r, r, r, s, s)

    return messageBkg(radii, ContextCompat.getColor(this, android.R.color.white))
}

/**
 * Codes 0,0 give a fully rounded bubble, 0,1 the last shape and 1,1 the middle shape; any other
 * pair, including 1,0 or values outside 0 and 1, falls through to the first shape.
 */
fun Context.getOutgoingBackground(previousViewType: Int, nextViewType: Int): GradientDrawable {
    return when {
        (previousViewType == 0 && nextViewType == 0) -> singleMessage(
            R.color.dodger_blue
        )

        (previousViewType == 0 && nextViewType == 1) -> lastOutgoingMessage()

        (previousViewType == 1 && nextViewType == 1) -> middleOutgoingMessage()

        else                                         -> firstOutgoingMessage()
    }
}

/**
 * Reads the codes the other way round from the outgoing selector: 1,1 gives a single bubble, 1,0
 * the last and 0,0 the middle shape, with all else going to the first shape. The icon is shown for
 * single and last bubbles and made INVISIBLE otherwise, which still keeps its layout space.
 */
fun Context.getIncomingBackground(
    previousViewType: Int, nextViewType: Int, icon: ImageView
): GradientDrawable {
    return when {
        (previousViewType == 1 && nextViewType == 1) -> {
            icon.visibility = View.VISIBLE
            singleMessage(android.R.color.white)
        }

        (previousViewType == 1 && nextViewType == 0) -> {
            icon.visibility = View.VISIBLE
            lastIncomingMessage()
        }

        (previousViewType == 0 && nextViewType == 0) -> {
            icon.visibility = View.INVISIBLE
            middleIncomingMessage()
        }

        else                                         -> {
            icon.visibility = View.INVISIBLE
            firstIncomingMessage()
        }
    }
}
