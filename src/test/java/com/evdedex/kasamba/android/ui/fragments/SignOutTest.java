/*
 * Checks three ways a member's session ends: the logout row in settings, the member being marked
 * inactive before a restart, and a refused refresh token that brings up a "Log out" dialog after a
 * restart. Each test signs in first and sets server state through StandIns.call where needed.
 * restart() then starts a fresh process. Every test ends with assertSignedOut, which checks the
 * in-memory login, the stored access token and the saved email.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signOutFromSettingsClearsTheSessionAndShowsTheGuestDrawer() throws Exception {
        MainActivity main = TestApp.signIn();
        TestApp.drawer(main, R.id.menu_settings);
        TestApp.tap(TestApp.waitForScreen(main, SettingsFragment.class).requireView(), R.id.logout);
        confirm();
        TestApp.waitForScreen(main, RegistrationFragment.class);
        assertSignedOut(main);
        // After signing out, the member counts as a new user again.
        assertTrue(PrefsManager.getInstance(main).getIsNewUser());
        View drawer = main.findViewById(R.id.navigation_drawer);
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.menu_sign_in).getVisibility());
        // Settings is hidden from the guest drawer.
        assertEquals(View.GONE, drawer.findViewById(R.id.menu_settings).getVisibility());
    }

    @Test
    public void aMemberNoLongerActiveIsSignedOutAtTheNextStart() throws Exception {
        MainActivity main = TestApp.signIn();
        // Marks the signed-in member inactive; the restart below is what brings the app to notice
        // it.
        StandIns.call("POST", "/standin/member", "{\"email\":\"dana@example.com\",\"active\":\"false\"}");
        MainActivity next = restart();
        // Both conditions must hold together: the session is cleared and the new activity is
        // finishing.
        TestApp.waitUntil("the forced sign-out", () -> !ProfileManager.getInstance().isLogged() && next.isFinishing());
        assertSignedOut(next);
    }

    @Test
    public void aRefusedRefreshTokenAsksToSignInAgain() throws Exception {
        TestApp.signIn();
        // Asks for refresh tokens to be refused, so the token refresh after the restart fails.
        StandIns.call("POST", "/standin/expire-tokens", "{\"refresh\":\"true\"}");
        MainActivity main = restart();
        // The null check comes first because getLatestAlertDialog gives null until a dialog has
        // been shown; only a dialog titled "Log out" ends the wait.
        TestApp.waitUntil("the sign-out dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Log out".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        confirm();
        TestApp.waitForScreen(main, RegistrationFragment.class);
        assertSignedOut(main);
    }

    /** Ends the app's process and starts it again from its launcher, the stand-ins as they are. */
    static MainActivity restart() throws Exception {
        TestApp.newProcess();
        return TestApp.launch(null);
    }

    /**
     * Presses the positive button of the most recent platform AlertDialog and lets its work run.
     * Throws NullPointerException if no dialog was shown.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    private static void assertSignedOut(MainActivity main) {
        assertFalse(ProfileManager.getInstance().isLogged());
        // The token is polled for rather than asserted at once, because its removal from the
        // TOKEN_PREFS file may come after the in-memory sign-out.
        TestApp.waitUntil("the token cleared", () -> !main.getSharedPreferences(ProfileManager.TOKEN_PREFS, Context.MODE_PRIVATE).contains(ProfileManager.ACCESS_TOKEN));
        // A signed-out member's saved email is reset to the empty string.
        assertEquals("", PrefsManager.getInstance(main).getUserEmail());
    }
}
