/*
 * A RelativeLayout that inflates an icon-and-title layout, then applies the iconType and
 * buttonTitle XML attributes. The attributes choose between a Facebook and a Google icon and set
 * the text.
 */
package com.evdedex.kasamba.android.ui.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.ui.types.RobotoRegularButton

class CustomLoginWithButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var mIcon: ImageView
    private lateinit var mTitle: RobotoRegularButton

    enum class ButtonType  {
        FACEBOOK,
        GOOGLE
    }

    init {
        // Must run first because the setters write to mIcon and mTitle, which are lateinit until
        // inflation assigns them.
        init()
        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomLoginWithButton, 0, 0)
        try {
            // A missing iconType reads as 0, the FACEBOOK ordinal, so the Facebook icon is the
            // default.
            setIconType(typedArray.getInt(R.styleable.CustomLoginWithButton_iconType, 0))
            setButtonTitle(typedArray.getString(R.styleable.CustomLoginWithButton_buttonTitle))

        } finally {
            // Recycling in finally releases the TypedArray even if a setter throws.
            typedArray.recycle()
        }
    }

    private fun init() {
        val v: View = LayoutInflater.from(context).inflate(R.layout.include_login_with_button, this)
        mTitle = v.findViewById(R.id.btn_login_with)
        mIcon = v.findViewById(R.id.iv_login_with)
    }

    private fun setButtonTitle(title: String?) {
        mTitle.text = title ?: ""
    }

    private fun setIconType(icon: Int) {
        // The raw integer is matched against enum ordinals, so the attribute values must follow
        // the declared order (FACEBOOK 0, GOOGLE 1). Any other value leaves the icon as inflated.
        when (icon) {
            ButtonType.FACEBOOK.ordinal -> mIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_facebook))
            ButtonType.GOOGLE.ordinal-> mIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_google))
        }
    }
}
