/*
 * Contract for a zodiac sign: a display name plus two drawable resource ids.
 */
package com.evdedex.kasamba.android.ui.types.horoscope

interface Signs {
    val signsName: String
    fun getImage(): Int
    fun getBackgroundImage(): Int
}
