/*
 * Edit text given the Regular Roboto face after construction; when no style is passed, the default
 * keeps the AppCompat edit text style.
 */
package com.evdedex.kasamba.android.ui.types

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class RobotoRegularEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        typeface = RobotoTypeface.get(context, "Regular")
    }
}
