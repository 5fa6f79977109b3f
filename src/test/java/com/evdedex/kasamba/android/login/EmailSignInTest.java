package com.evdedex.kasamba.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.SettingsFragment;
import com.evdedex.kasamba.android.utils.MyCrypt;

import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailSignInTest {

    @Test
    public void memberSignsInAndSettingsShowTheirEmail() throws Exception {
        MainActivity main = TestApp.signIn();
        String stored = main.getSharedPreferences(ProfileManager.TOKEN_PREFS, Context.MODE_PRIVATE).getString(ProfileManager.ACCESS_TOKEN, "");
        // The stored value must differ from the token in memory yet decrypt to it, so the token is
        // not kept in plain form.
        assertNotEquals(ProfileManager.getInstance().getAccessToken(), stored);
        assertEquals(ProfileManager.getInstance().getAccessToken(), MyCrypt.getInstance().decrypt(stored));

        TestApp.drawer(main, R.id.menu_settings);
        TextView email = TestApp.waitForScreen(main, SettingsFragment.class).requireView().findViewById(R.id.tv_user_info);
        assertEquals("dana@example.com", email.getText().toString());
    }

    @Test
    public void malformedEmailSendsNothingAndAWrongPasswordIsRefused() throws Exception {
        MainActivity main = TestApp.start();
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_onboarding_login);
        View login = TestApp.waitForScreen(main, LoginFragment.class).requireView();
        // Counts the sign-in requests already logged, so later checks compare against this number.
        long before = requests("/oauth/loginfortoken");
        TestApp.type(login, R.id.email, "dana@example");
        TestApp.type(login, R.id.password, "Moonlight7");
        TestApp.tap(login, R.id.sign_in);
        assertEquals(View.VISIBLE, login.findViewById(R.id.email_invalid).getVisibility());
        assertEquals(main.getString(R.string.sign_in_error), ShadowToast.getTextOfLatestToast());
        // Waits a second so that a request sent in the background would have reached the log
        // before it is counted again.
        Thread.sleep(1000);
        assertEquals(before, requests("/oauth/loginfortoken"));

        TestApp.type(login, R.id.email, "dana@example.com");
        TestApp.type(login, R.id.password, "Moonlight8");
        Thread.sleep(1500); // the sign-in button takes one tap in 1.5 s
        TestApp.tap(login, R.id.sign_in);
        // The refusal comes back asynchronously, so the test waits for the toast and does not
        // check right after the tap.
        TestApp.waitUntil("the login error", () -> main.getString(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, requests("/oauth/loginfortoken"));
        // After the refusal the button's spinner is hidden and its label is back, so the member
        // can try again.
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar_in_button).getVisibility());
        assertNotEquals("", ((TextView) login.findViewById(R.id.sign_in)).getText().toString());
        assertFalse(ProfileManager.getInstance().isLogged());
    }

    /** How many requests to that path the stand-in server has answered (its log). */
    static long requests(String path) throws Exception {
        return Files.readAllLines(StandIns.log()).stream()
                .filter(l -> l.toLowerCase(Locale.ROOT).contains(path)).count();
    }
}
