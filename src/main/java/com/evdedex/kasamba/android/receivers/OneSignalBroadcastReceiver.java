/*
 * Turns a broadcast carrying a OneSignal notification as a JSON string in the "extra" extra into
 * an app launch. It walks notification, payload and additionalData to a "DeepLink" string. It then
 * starts MainActivity if active, otherwise SplashActivity, with that link as data. Without a
 * non-empty link nothing is launched. A malformed outer string is reported by the outer catch, and
 * any failure after parsing by the inner one, both as Loggly errors.
 */
package com.evdedex.kasamba.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.SplashActivity;
import com.evdedex.kasamba.android.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignalBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "OneSignalBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.e(TAG, intent.getAction());

        try {
            JSONObject jsonObject = new JSONObject(intent.getStringExtra("extra"));
            Logger.e(TAG, jsonObject.toString());
            String deepLink = null;

            try {
                // An empty object such as "{}" skips the lookup, leaving deepLink null so the
                // method returns at the next check.
                if (jsonObject.length() > 0) {
                    // getJSONObject throws when a key is missing or is not an object, so a payload
                    // lacking any of the three levels ends in the inner catch rather than
                    // returning quietly.
                    JSONObject jsonObj = jsonObject.getJSONObject("notification");
                    jsonObj = jsonObj.getJSONObject("payload");
                    jsonObj = jsonObj.getJSONObject("additionalData");
                    if (jsonObj.has("DeepLink"))
                        deepLink = jsonObj.getString("DeepLink");
                }
                // Both a missing and an empty link end the method without starting anything.
                if (null == deepLink) return;
                if (TextUtils.isEmpty(deepLink))
                    return;
                Logger.d(TAG, "Full additionalData: " + deepLink);
                Uri uri = Uri.parse(deepLink);
                if (uri != null) {
                    Intent intentLaunch;
                    if (MainActivity.getIsActive())
                        intentLaunch = new Intent(context, MainActivity.class );
                    else
                        intentLaunch = new Intent(context, SplashActivity.class );
                    // NEW_TASK is needed because a receiver's context is not an activity; unlike
                    // the opened handler, no CLEAR_TOP is added here.
                    intentLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentLaunch.setData(uri);
                    context.startActivity(intentLaunch);
                }
            } catch (Throwable t) {
                // This catch takes any Throwable, so failures in the nested lookups or in
                // startActivity are reported too.
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                        t.getMessage(), false, LogglyManager.exceptionTag);
            }
        } catch (JSONException e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }
}
