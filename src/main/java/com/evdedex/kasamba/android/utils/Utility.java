package com.evdedex.kasamba.android.utils;

import android.content.res.Resources;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.network.NetworkUtil;

import java.util.Currency;

public class Utility {

    /**
     * The number in the text, or 0 when it is null or not a number.
     */
    public static int stringToInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isOnline(KasambaApplication.getAppContext());
    }

    /**
     * The symbol of an ISO 4217 code, e.g. "$" for USD; an unknown code is returned as it is.
     */
    public static String getCurrencySymbolFromCode(String currencyCode) {
        try {
            return Currency.getInstance(currencyCode).getSymbol();
        } catch (Exception e) {
            return currencyCode;
        }
    }

    /**
     * Density-independent pixels to screen pixels, rounded.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
