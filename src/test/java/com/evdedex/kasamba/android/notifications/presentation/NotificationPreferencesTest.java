/*
 * Drives the member's notification settings through the app's screens under Robolectric and checks
 * them against the member's copy on the test server. Each test signs in through TestApp, reaches a
 * settings screen with open, taps its checkboxes, and then reads both the widgets (checked) and
 * the server's stored settings (member). On the newer NotificationsFragment, settled waits for the
 * view model's two load jobs before anything is asserted. The older SettingsNotificationsFragment
 * has no such hook, so it is polled with TestApp.waitUntil. Outage and configuration calls sent
 * through StandIns change the server's answers before the screen is opened.
 */
package com.evdedex.kasamba.android.notifications.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.SettingsFragment;
import com.evdedex.kasamba.android.ui.fragments.SettingsNotificationsFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesTest {
    /**
     * Push settings path; member reads it with GET, and the replies keep the flags under
     * subscriptionSettings.
     */
    private static final String PUSH = "/Member/Notification/GetSubscriptionSettingsByPush";
    /**
     * Email subscriptions path; member sends POST only when the path equals this constant, and the
     * replies keep the flags under subscriptions.
     */
    private static final String EMAIL = "/member/subscriptions/GetEmailSubscriptions";

    @Test
    public void memberReadsAndChangesPushAndEmailNotifications() throws Exception {
        MainActivity main = TestApp.signIn();
        View page = open(main, NotificationsFragment.class);
        // the catalogue's member: push follow and weekly on, email messages and promotions on, articles off
        assertTrue(checked(page, R.id.cb_favorite_advisor) && checked(page, R.id.cb_weekly_horoscope) && !checked(page, R.id.cb_daily_horoscope));
        assertTrue(checked(page, R.id.cb_messages_from_advisors) && checked(page, R.id.cb_special_offers) && !checked(page, R.id.cb_articles_news_updates));

        // Both taps come before one settled call, so a single wait covers the push save and the
        // email save; the test then checks the widget states and the server's stored values.
        TestApp.tap(page, R.id.cb_daily_horoscope);
        TestApp.tap(page, R.id.cb_articles_news_updates);
        settled(main);
        assertTrue(checked(page, R.id.cb_daily_horoscope) && checked(page, R.id.cb_articles_news_updates));
        // A missing key makes get return null and the chained getAsBoolean throw, so an absent
        // setting fails the test just as a false one does.
        assertTrue(member(PUSH).getAsJsonObject("subscriptionSettings").get("dailyHoroscope").getAsBoolean());
        assertTrue(member(EMAIL).getAsJsonObject("subscriptions").get("articlesNewsUpdates").getAsBoolean());
    }

    @Test
    public void aFailedLoadShowsTheErrorPageAndRefreshLoadsTheSettings() throws Exception {
        MainActivity main = TestApp.signIn();
        // Both load paths are put into outage before the screen opens, so the first load shows
        // network_error_layout in place of sv_main; the checks after the refresh expect those same
        // paths to answer.
        StandIns.call("POST", "/standin/outage", "{\"path\":\"" + PUSH + "\"}");
        StandIns.call("POST", "/standin/outage", "{\"path\":\"" + EMAIL + "\"}");
        View page = open(main, NotificationsFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.network_error_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.sv_main).getVisibility());
        TestApp.tap(page, R.id.refresh_button);
        settled(main);
        assertEquals(View.VISIBLE, page.findViewById(R.id.sv_main).getVisibility());
        assertTrue(checked(page, R.id.cb_favorite_advisor) && checked(page, R.id.cb_messages_from_advisors));
    }

    @Test
    public void olderScreenSavesOrRevertsPushTogglesAndShowsTheEmailSummaryForTheMembersTestGroup() throws Exception {
        TestApp.signIn();
        // The configuration value is itself JSON carried as text, which is why off.toString() is
        // stored rather than the object.
        JsonObject off = new JsonObject();
        off.addProperty("State", "false");
        JsonObject set = new JsonObject();
        set.addProperty("clientType", "Android");
        set.addProperty("key", "androidNewNotificationScreenEnabled");
        set.addProperty("value", off.toString());
        StandIns.call("POST", "/standin/configuration", set.toString());
        // A fresh launch after the configuration change is what the test expects to make
        // notifications_line open SettingsNotificationsFragment.
        MainActivity main = TestApp.launch(null);
        View page = open(main, SettingsNotificationsFragment.class);
        // settled does not apply to this screen, so the test polls until the follow switch reads
        // checked and takes that as the push settings having arrived.
        TestApp.waitUntil("the push settings", () -> checked(page, R.id.follow_advisor_switch));
        assertTrue(checked(page, R.id.horoscope_weekly_push_toggle) && !checked(page, R.id.horoscope_daily_push_toggle));
        // the member is in test group 2 (summary mail on all sessions): the row shows the email setting
        TestApp.waitUntil("the email summary", () -> checked(page, R.id.manage_enail_summary_toggle));
        assertEquals(View.VISIBLE, page.findViewById(R.id.manage_enail_summary).getVisibility());

        TestApp.tap(page, R.id.horoscope_daily_push_toggle);
        TestApp.tap(page, R.id.manage_enail_summary_toggle);
        // The server is polled rather than read once because the saves from these taps finish
        // later; the summary toggle maps to readingSummary in the email reply, and the tap turns
        // it off.
        TestApp.waitUntil("the daily push saved", () -> member(PUSH).getAsJsonObject("subscriptionSettings").get("dailyHoroscope").getAsBoolean());
        TestApp.waitUntil("the summary mail off", () -> !member(EMAIL).getAsJsonObject("subscriptions").get("readingSummary").getAsBoolean());
        assertTrue(checked(page, R.id.horoscope_daily_push_toggle));

        // a save the server does not take sets the switch back
        StandIns.call("POST", "/standin/outage", "{\"path\":\"/Member/Notification/UpdateSubscriptionSettingByPush\"}");
        // Weekly starts on, so this tap asks to turn it off; with the update path in outage, the
        // test waits for the switch to come back to checked and confirms that the server still
        // holds true.
        TestApp.tap(page, R.id.horoscope_weekly_push_toggle);
        TestApp.waitUntil("the weekly switch set back", () -> checked(page, R.id.horoscope_weekly_push_toggle));
        assertTrue(member(PUSH).getAsJsonObject("subscriptionSettings").get("weeklyHoroscope").getAsBoolean());
    }

    /** Opens the notification settings from the settings screen and waits until they have loaded. */
    private static View open(MainActivity main, Class<? extends androidx.fragment.app.Fragment> screen) {
        TestApp.drawer(main, R.id.menu_settings);
        TestApp.tap(TestApp.waitForScreen(main, SettingsFragment.class).requireView(), R.id.notifications_line);
        View page = TestApp.waitForScreen(main, screen).requireView();
        // Only NotificationsFragment exposes the jobs that settled waits on, so the older screen
        // is returned once its view exists and callers poll it instead.
        if (screen == NotificationsFragment.class) settled(main);
        return page;
    }

    /** Waits until the notifications screen's requests have ended. */
    private static void settled(MainActivity main) {
        // The current screen must be a NotificationsFragment, or the cast throws.
        NotificationsFragment f = (NotificationsFragment) TestApp.screen(main);
        // ViewModelProvider with the same owner and class returns the instance that owner already
        // holds, so the jobs watched are the ones the screen started.
        NotificationsViewModel vm = new ViewModelProvider(f, f.viewModelFactory).get(NotificationsViewModel.class);
        // The outage test calls this after failed loads too, so the wait is on both jobs being
        // completed, not on data having arrived.
        TestApp.waitUntil("the settings requests", () -> vm.getSubscriptionJob().isCompleted() && vm.getEmailSubscriptionJob().isCompleted());
        // Drains pending main-looper work so the widgets show the results before any assertion
        // reads them.
        TestApp.idle();
    }

    private static boolean checked(View page, int id) {
        // Casts to CheckBox, so every id passed here must be a CheckBox view or a subclass of it.
        return ((CheckBox) page.findViewById(id)).isChecked();
    }

    /** The member's settings as the stand-in keeps them, read with the app's access token. */
    private static JsonObject member(String path) {
        try {
            // Reads the server directly, with the same bearer token the signed-in app holds, so
            // the reply is what was stored for this member.
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.service.example" + path).openConnection();
            c.setRequestMethod(path.equals(EMAIL) ? "POST" : "GET");
            c.setRequestProperty("Authorization", "Bearer " + ProfileManager.getInstance().getAccessToken());
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            // getInputStream throws for HTTP error statuses, so a failed read surfaces as an
            // AssertionError, as a parse failure does.
            throw new AssertionError(e);
        }
    }
}
