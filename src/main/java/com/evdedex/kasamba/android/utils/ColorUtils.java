package com.evdedex.kasamba.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

public class ColorUtils {

    /**
     * White status bar with dark icons while the given screen is shown.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        if (view == null || activity == null) return;
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        activity.getWindow().setStatusBarColor(Color.WHITE);
    }

    /**
     * Back to light icons on the theme's status bar colour.
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.statusBarColor, value, true)) {
            window.setStatusBarColor(value.data);
        }
    }

    /**
     * The colour with its alpha scaled by ratio, e.g. 0.3 for a faded look.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        return Color.argb(Math.round(Color.alpha(color) * ratio), Color.red(color), Color.green(color), Color.blue(color));
    }
}
