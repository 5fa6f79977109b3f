/*
 * Exercises the app's push entry points by playing the host's part: OneSignal's open handler and
 * broadcast receiver, Firebase delivery to KasambaFirebaseManager, and the MCE broadcast receiver.
 * started takes each intent the app asked Android to start from the shadow application and checks
 * its target and NEW_TASK flag. While MainActivity is alive, deliver hands the intent over as a
 * new intent. After MainActivity is destroyed, the test launches the app with the intent's data
 * instead. Posted notifications and their tap intents are read from the shadow NotificationManager
 * and PendingIntent.
 */
package com.evdedex.kasamba.android.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.receivers.MyMceBroadcastReceiver;
import com.evdedex.kasamba.android.receivers.OneSignalBroadcastReceiver;
import com.evdedex.kasamba.android.services.KasambaFirebaseManager;
import com.evdedex.kasamba.android.tracking.TrackingTest;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.SplashActivity;
import com.evdedex.kasamba.android.ui.fragments.SessionTranscripts;
import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** The activity the app asked Android to start, which must be of that class. */
    private static Intent started(Class<?> activity) {
        // getNextStartedActivity consumes one started intent per call, oldest first, so each call
        // here matches exactly one start.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), activity), next.getComponent());
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // flag is checked on every start.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next;
    }

    /** OneSignal (the host) tells the app's handler that its notification was tapped, on the body or on a button. */
    private static void tapOneSignal(String templateName, JSONObject data, String button) {
        // Builds the open result by hand; only the template name, additional data and action are
        // set, and the other fields keep their defaults.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.templateName = templateName;
        result.notification.payload.additionalData = data;
        result.action = new OSNotificationAction();
        // A null button means a tap on the body (Opened); otherwise the type is ActionTaken and
        // actionID is the button id, which the test uses as a key in additionalData.
        result.action.type = button == null ? OSNotificationAction.ActionType.Opened : OSNotificationAction.ActionType.ActionTaken;
        result.action.actionID = button;
        // Reads OneSignal's private static handler field, so the handler called is the one the app
        // registered while signing in.
        ReflectionHelpers.<OneSignal.NotificationOpenedHandler>getStaticField(OneSignal.class, "notificationOpenedHandler").notificationOpened(result);
    }

    @Test
    public void tappedNotificationsOpenTheAppAtTheirLink() throws Exception {
        // signed in, the member's device is subscribed and tagged; a tapped notification goes to the running MainActivity
        MainActivity main = TestApp.signIn();
        AtomicReference<JSONObject> tags = new AtomicReference<>();
        OneSignal.getTags(tags::set);
        // The memberId tag must equal the member id that PrefsManager stores for the signed-in
        // member.
        assertEquals(PrefsManager.getInstance(main).getMemberId(), tags.get().getString("memberId"));
        assertTrue(OneSignal.isSubscribed());
        // The KasambaNotifyMe template with no button is expected to open the DeepLink and log
        // userOpenedNotifyPush exactly once.
        tapOneSignal("KasambaNotifyMe", new JSONObject().put("DeepLink", "app://wallet"), null);
        deliver(main, started(MainActivity.class), MyWalletFragment.class);
        TestApp.waitUntil("the notify-me push event", () -> TrackingTest.loggly("userOpenedNotifyPush") == 1);
        // a button opens the link kept under its id
        tapOneSignal(null, new JSONObject().put("DeepLink", "app://wallet").put("2", "app://transcripts"), "2");
        deliver(main, started(MainActivity.class), SessionTranscripts.class);

        // once MainActivity is gone, the OneSignal broadcast enters the app through the splash screen
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        Application app = RuntimeEnvironment.getApplication();
        // sendBroadcast with an explicit class only reaches a receiver the package manager knows,
        // so its declaration is checked first.
        assertFalse(app.getPackageManager().queryBroadcastReceivers(new Intent().setClass(app, OneSignalBroadcastReceiver.class), 0).isEmpty());
        // The receiver's extra is a JSON string that nests the link at
        // notification.payload.additionalData.DeepLink.
        JSONObject extra = new JSONObject().put("notification", new JSONObject().put("payload",
                new JSONObject().put("additionalData", new JSONObject().put("DeepLink", "app://wallet"))));
        app.sendBroadcast(new Intent(app, OneSignalBroadcastReceiver.class).putExtra("extra", extra.toString()));
        TestApp.idle();
        // The receiver is expected to start SplashActivity; launching with that intent's data must
        // reach the wallet.
        TestApp.waitForScreen(TestApp.launch(started(SplashActivity.class).getData()), MyWalletFragment.class);
        // a broadcast without a link opens nothing
        app.sendBroadcast(new Intent(app, OneSignalBroadcastReceiver.class).putExtra("extra", "{\"notification\":{}}"));
        TestApp.idle();
        // The queue was emptied by the previous started call, so null here shows the linkless
        // broadcast started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Android hands the intent to the running (singleTop) MainActivity. */
    private static void deliver(MainActivity main, Intent intent, Class<?> screen) {
        // onNewIntent is protected, so it is called by reflection, as Android would call it on a
        // running singleTop activity.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, intent));
        // Waits until the screen has the expected class and its view has been created, because a
        // matching fragment without a view is not yet shown.
        TestApp.waitUntil(screen.getSimpleName(), () -> screen.isInstance(TestApp.screen(main)) && TestApp.screen(main).getView() != null);
    }

    @Test
    public void mceMessagesShowANotificationThatOpensTheAppAtItsLink() throws Exception {
        MainActivity main = TestApp.signIn();
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // create() runs the service's onCreate, putting it in the state in which Firebase calls
        // onMessageReceived.
        KasambaFirebaseManager service = Robolectric.buildService(KasambaFirebaseManager.class).create().get();
        // Firebase (the host) delivers the messages: Optipush's and AppsFlyer's are not shown, the MCE one is
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("optipush", "{}").build());
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("af-uinstall-tracking", "1").build());
        service.onMessageReceived(new RemoteMessage.Builder("app")
                .addData("mce", "{\"alert\":\"Luna is online\",\"url\":\"app://wallet\"}").build());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Luna is online", shadowOf(shown).getContentText());
        // getSavedIntent recovers the intent wrapped in the PendingIntent; its data is the url
        // from the mce payload.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(new ComponentName(main, SplashActivity.class), tap.getComponent());
        TestApp.waitForScreen(TestApp.launch(tap.getData()), MyWalletFragment.class);

        // the IBM broadcast receiver passes on MCE messages only
        main.sendBroadcast(new Intent(main, MyMceBroadcastReceiver.class).putExtra("other", "x"));
        main.sendBroadcast(new Intent(main, MyMceBroadcastReceiver.class)
                .putExtra("mce", "{\"alert\":\"New message\",\"url\":\"app://transcripts\"}"));
        TestApp.idle();
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
        assertTrue(shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "app://transcripts".equals(shadowOf(n.contentIntent).getSavedIntent().getDataString())));
    }
}
