package com.evdedex.kasamba.android.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.evdedex.kasamba.android.managers.FireBaseConfigManager;
import com.evdedex.kasamba.android.ui.fragments.MarketingContentPopUp;

/**
 * A tap on a banner WebView opens the remote-config banner kept under a key.
 */
public class RemoteConfigBannerManager {

    /**
     * The tap still reaches the WebView. Nothing opens when remote config has no banner for key.
     */
    public static void setBannerListener(final String key, WebView webView, final Activity activity) {
        if (webView == null || activity == null) return;
        webView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && !activity.isFinishing()
                    && FireBaseConfigManager.getInstance(activity).getBannerDetails(key) != null) {
                MarketingContentPopUp popUp = new MarketingContentPopUp();
                Bundle args = new Bundle();
                args.putString(MarketingContentPopUp.KEY_EXTRA, key);
                popUp.setArguments(args);
                popUp.show(activity.getFragmentManager(), MarketingContentPopUp.TAG);
            }
            return false;
        });
    }

    public static void clearBannerListener(View view) {
        if (view != null) {
            view.setOnTouchListener(null);
        }
    }
}
