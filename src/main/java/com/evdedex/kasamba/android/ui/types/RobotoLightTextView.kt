/*
 * Text view whose init applies the cached Light Roboto face after construction, so fonts from
 * layout attributes are overridden.
 */
package com.evdedex.kasamba.android.ui.types

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RobotoLightTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = RobotoTypeface.get(context, "Light")
    }
}
