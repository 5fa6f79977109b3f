/*
 * Clears cookies held by the WebView CookieManager. It uses the asynchronous API on SDK 21 and
 * later and the CookieSyncManager path on older releases. Both methods are static and keep no
 * state.
 */
package com.evdedex.kasamba.android.managers;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

import com.evdedex.kasamba.android.application.KasambaApplication;

public class CookiesManager {

    public static void removeAllCookies() {
        final CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            // Removal is asynchronous here, so flush runs in the callback and writes the emptied
            // store only after removal completes.
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    cookieManager.flush();
                }
            });
        } else {
            // Older releases need a CookieSyncManager built from the app context. The final sync
            // after stopSync pushes the removals to storage.
            final CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(KasambaApplication.appCtx);
            cookieSyncManager.startSync();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    public static void removeSessionCookie() {
        // Overwrites the session cookie for the host with a blank value rather than deleting it.
        // Below SDK 21 this method does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            // remove ASP cookie
            String queryString = "ASP.NET_SessionId=' ';";

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie("https://touch.site.example", queryString, new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                    CookieManager.getInstance().flush();
                }
            });
        }
    }
}
