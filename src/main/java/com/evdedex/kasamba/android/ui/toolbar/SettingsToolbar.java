/*
 * A toolbar with a menu button and a title, both found by id after inflation, through which
 * callers attach the menu action and set the title text. Its title uses the transcripts_title id,
 * the same one TranscriptsToolbar looks up.
 */
package com.evdedex.kasamba.android.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evdedex.kasamba.android.R;

public class SettingsToolbar extends Toolbar {

    private ImageView mMenuImage;
    private TextView mTitle;
    private String mPageName;

    public SettingsToolbar(Context context) {
        super(context);
    }

    public SettingsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setOnMenuClickListener and setTitle rely on these lookups, so they must be called after
     * inflation finishes and with a layout that contains both ids, or they throw a
     * NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitle = findViewById(R.id.transcripts_title);
        mMenuImage = findViewById(R.id.toolbar_menu);
    }

    public void setOnMenuClickListener(OnClickListener listener) {
        mMenuImage.setOnClickListener(listener);
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

}
