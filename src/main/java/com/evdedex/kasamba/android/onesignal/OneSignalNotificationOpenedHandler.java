/*
 * Handles a tap on a push notification by recording a tracking event, choosing a deep link and
 * opening the app. An open is tracked when the payload's template name matches one of two known
 * push templates. The link normally comes from the "DeepLink" entry of the payload's additional
 * data. If an action button with a positive numeric id was tapped, the data entry under that id
 * replaces it. MainActivity is launched when it reports itself active, otherwise SplashActivity,
 * with the link, if any, set as the intent data.
 */
package com.evdedex.kasamba.android.onesignal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.SplashActivity;
import com.evdedex.kasamba.android.utils.Utility;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import javax.inject.Inject;

import org.json.JSONObject;

public class OneSignalNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    /**
     * Set once through the constructor and used only to record opens of the two matched templates.
     */
    TrackingEventsManager trackingEventsManager;

    @Inject
    public OneSignalNotificationOpenedHandler(TrackingEventsManager trackingEventsManager) {
        this.trackingEventsManager = trackingEventsManager;
    }

    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        OSNotificationAction.ActionType actionType = result.action.type;
        String deepLink = "";
        String templateName = result.notification.payload.templateName;

        // Names are compared ignoring case, so "notify_me" and "NOTIFY_ME" count the same; a null
        // or empty name, or one matching neither template, records nothing.
        if (templateName!= null && !templateName.isEmpty()){
            if (templateName.equalsIgnoreCase(PushTemplateName.NOTIFY_ME.getTemplateName()))
                trackingEventsManager.userOpenedNotifyPush();
            else if (templateName.equalsIgnoreCase(PushTemplateName.AUTO_NOTIFY.getTemplateName()))
                trackingEventsManager.userOpenedAutoNotifyPush();
        }

        // Without additional data or a "DeepLink" key, deepLink stays the empty string and the
        // launch carries no data unless an action button supplies one below.
        if (data != null && data.has("DeepLink")) {
            deepLink = data.optString("DeepLink");
        }

        Intent intent;
        if (MainActivity.getIsActive())
            intent = new Intent(KasambaApplication.appCtx, MainActivity.class);
        else
            intent = new Intent(KasambaApplication.appCtx, SplashActivity.class);
        // NEW_TASK is needed because the launch starts from the application context rather than an
        // activity; CLEAR_TOP removes activities stacked above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // When a button was tapped and its id converts to a number above zero, the entry under
        // that id overrides the DeepLink value. If that entry is missing, optString yields "", so
        // the app opens with no link even when DeepLink was set.
        if (actionType == OSNotificationAction.ActionType.ActionTaken
                && Utility.stringToInt(result.action.actionID) > 0 && data != null){
            deepLink = data.optString(result.action.actionID);
        }

        if (! TextUtils.isEmpty(deepLink)) {
            Uri uri = Uri.parse(deepLink);
            if (uri != null) {
                intent.setData(uri);
                KasambaApplication.appCtx.startActivity(intent);
            }
        } else {
            // With no link the same activity is started with no data.
            KasambaApplication.appCtx.startActivity(intent);
        }
    }
}
