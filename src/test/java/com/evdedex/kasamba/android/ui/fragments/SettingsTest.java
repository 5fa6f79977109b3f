/*
 * Drives the settings screen of a signed-in member under Robolectric. It opens the screen from the
 * drawer and checks the account and version lines. It then taps each row in turn and waits for the
 * screen, dialog or toast that row leads to. Settings is reopened from the drawer before each tap,
 * because every row navigates away from it. Sign-out comes last because it ends the session that
 * the earlier steps need. The feedback check reads the event log through StandIns.call, and
 * settings() is also used by SupportAndTermsTest.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.notifications.presentation.NotificationsFragment;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void eachSettingsRowDoesWhatItSays() throws Exception {
        MainActivity main = TestApp.signIn();
        View settings = settings(main);
        assertEquals("dana@example.com", ((TextView) settings.findViewById(R.id.tv_user_info)).getText().toString());
        // Only the ending of the version text is checked, so any prefix in front of 3.13.2 passes.
        assertTrue(((TextView) settings.findViewById(R.id.tv_version)).getText().toString().endsWith("3.13.2"));

        TestApp.tap(settings, R.id.notifications_line);
        TestApp.waitForScreen(main, NotificationsFragment.class);
        // settings(main) reopens the screen through the drawer, because the earlier settings view
        // belongs to a fragment that the notifications screen replaced.
        TestApp.tap(settings(main), R.id.terms_line);
        TestApp.waitForScreen(main, TermsAndConditionsFragment.class);
        // the tour, when left, goes back to the settings
        TestApp.tap(settings(main), R.id.tour_line);
        // Tapping the onboarding's login text is what leaves the tour here.
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_onboarding_login);
        TestApp.waitForScreen(main, SettingsFragment.class);

        // feedback goes to the log service
        TestApp.tap(settings(main), R.id.feedback_line);
        // The feedback row opens a dialog rather than a screen, so the dialog is taken from
        // Robolectric's record of the latest one shown.
        Dialog feedback = ShadowDialog.getLatestDialog();
        editText(feedback.getWindow().getDecorView()).setText("More astrologers at night, please");
        ((androidx.appcompat.app.AlertDialog) feedback).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work settle before the toast is read; the log line may come later,
        // hence the wait below.
        TestApp.idle();
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
        // events() returns the whole log as one string, so contains matches the line anywhere in
        // it.
        TestApp.waitUntil("the feedback line", () -> events().contains("Feedback: More astrologers at night, please"));

        TestApp.tap(settings(main), R.id.logout);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitForScreen(main, RegistrationFragment.class);
        assertFalse(ProfileManager.getInstance().isLogged());
        // The drawer's sign-in entry shows again once the member is signed out.
        assertEquals(View.VISIBLE, main.findViewById(R.id.menu_sign_in).getVisibility());
    }

    /**
     * Opens settings from the drawer and returns the new fragment's view. It is package-private so
     * other tests in this package can reuse it.
     */
    static View settings(MainActivity main) {
        TestApp.drawer(main, R.id.menu_settings);
        return TestApp.waitForScreen(main, SettingsFragment.class).requireView();
    }

    /**
     * Fetches the recorded events as one string. Any exception is rethrown as an AssertionError,
     * so callers such as the waitUntil lambda need not handle a checked exception.
     */
    private static String events() {
        try {
            return StandIns.call("GET", "/standin/events", null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for the first EditText under v, with v itself checked first; gives null
     * when there is none. The loop condition also tests for ViewGroup, so a leaf view that is not
     * an EditText ends the loop at once.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
