/*
 * A toolbar with a back button and a title, whose child views are found by id once the layout has
 * been inflated. Callers attach the back action and set the title text through it, and
 * HomePageToolbar builds its search mode on top of it.
 */
package com.evdedex.kasamba.android.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evdedex.kasamba.android.R;

public class AdvisorsToolbar extends Toolbar {

    private ImageView mGoBack;
    private TextView mTitle;
    private String mPageName;

    public AdvisorsToolbar(Context context) {
        super(context);
    }

    public AdvisorsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvisorsToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both lookups need the inflated children, so setOnBackClickListener and setTitle throw a
     * NullPointerException if called before this runs or if the layout lacks either id.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mGoBack = findViewById(R.id.toolbar_go_back);
        mTitle = findViewById(R.id.toolbar_title);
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
