/*
 * Button with the Regular Roboto face applied in init; the default style attribute keeps the
 * AppCompat button style.
 */
package com.evdedex.kasamba.android.ui.types

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class RobotoRegularButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle) :
    AppCompatButton(context, attrs, defStyleAttr) {

    init {
        typeface = RobotoTypeface.get(context, "Regular")
    }
}
