/*
 * A toolbar holding a back button and a title found under the notifications_title id, both looked
 * up by id after inflation. Callers attach the back action and set the title text through it.
 */
package com.evdedex.kasamba.android.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evdedex.kasamba.android.R;

public class SettingsNotificationsToolBar extends Toolbar {

    private ImageView mGoBack;
    private TextView mTitle;
    private String mPageName;

    public SettingsNotificationsToolBar(Context context) {
        super(context);
    }

    public SettingsNotificationsToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingsNotificationsToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs once the layout's children exist. setOnBackClickListener and setTitle dereference the
     * views found here, so calling them earlier, or with a layout missing either id, throws a
     * NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mGoBack = findViewById(R.id.toolbar_go_back);
        mTitle = findViewById(R.id.notifications_title);
    }

    public void setOnBackClickListener(OnClickListener listener) {
        mGoBack.setOnClickListener(listener);
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

}
