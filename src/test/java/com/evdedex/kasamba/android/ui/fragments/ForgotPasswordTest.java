/*
 * Covers the password flows reached from sign-in and from a deep link. The forgot-password page is
 * checked in three steps. A malformed address shows an error and sends no request; an unknown
 * address gets a failure toast; a known address shows a confirmation and logs an event. Requests
 * are counted from the StandIns request log. The reset-password page is fed pairs of passwords to
 * see when the strength error shows and when the mismatch error shows.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void aResetEmailIsAskedForAValidKnownAddressOnly() throws Exception {
        MainActivity main = TestApp.start();
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_onboarding_login);
        TestApp.tap(TestApp.waitForScreen(main, LoginFragment.class).requireView(), R.id.forgot_password);
        View page = TestApp.waitForScreen(main, ForgotPasswordPage.class).requireView();

        // Count of reset requests so far; every later count is compared with this one.
        long before = requests();
        TestApp.type(page, R.id.forgot_password_email, "dana@");
        TestApp.tap(page, R.id.forgot_password_continue);
        assertEquals(View.VISIBLE, page.findViewById(R.id.email_invalid).getVisibility());
        // The pause leaves time for any request the malformed address might have sent to reach the
        // log before the count is compared.
        Thread.sleep(500);
        assertEquals(before, requests());

        TestApp.type(page, R.id.forgot_password_email, "nobody@example.com");
        TestApp.tap(page, R.id.forgot_password_continue);
        // The toast joins the address and the server-error string with no separator, so the
        // expected text is built the same way.
        TestApp.waitUntil("the failure toast", () -> ("nobody@example.com" + main.getString(R.string.server_error)).equals(ShadowToast.getTextOfLatestToast()));
        // A still-visible email field shows the page did not move on to its confirmation.
        assertEquals(View.VISIBLE, page.findViewById(R.id.forgot_password_email).getVisibility());

        TestApp.type(page, R.id.forgot_password_email, "dana@example.com");
        TestApp.tap(page, R.id.forgot_password_continue);
        TestApp.waitUntil("the confirmation", () -> page.findViewById(R.id.forgot_password_email).getVisibility() == View.GONE);
        assertTrue(((TextView) page.findViewById(R.id.forgot_text)).getText().toString().contains("dana@example.com"));
        assertTrue(StandIns.call("GET", "/standin/events", null).contains("\"ResetPassword\""));
        // Two requests were sent, one for the unknown address and one for the known address; the
        // malformed address sent none.
        assertEquals(before + 2, requests());
        // On the confirmation, the same continue button leads back to sign-in.
        TestApp.tap(page, R.id.forgot_password_continue);
        TestApp.tap(TestApp.waitForScreen(main, LoginFragment.class).requireView(), R.id.forgot_password);
        TestApp.waitForScreen(main, ForgotPasswordPage.class);
        main.onBackPressed();
        // back on the sign-in screen, its view built again, the button still signs in
        View login = TestApp.waitForScreen(main, LoginFragment.class).requireView();
        TestApp.type(login, R.id.email, "dana@example.com");
        TestApp.type(login, R.id.password, "Moonlight7");
        TestApp.tap(login, R.id.sign_in);
        TestApp.waitUntil("the signed-in member", () -> ProfileManager.getInstance().isLogged());
    }

    @Test
    public void theResetPageChecksStrengthAndMatch() throws Exception {
        MainActivity main = TestApp.start(Uri.parse("app://authentication/reset-password"));
        View page = TestApp.waitForScreen(main, ResetPasswordPage.class).requireView();
        View weak = page.findViewById(R.id.password_invalid), mismatch = page.findViewById(R.id.password_invalid1);
        // Each case pairs a password with its repeat. The first three are expected to be marked
        // weak; the fourth is strong but differs in its last digit; the fifth passes both checks.
        String[][] cases = {{"abc", "abc"}, {"has space1", "has space1"}, {"myqwerty1", "myqwerty1"}, {"Sunrise42", "Sunrise43"}, {"Sunrise42", "Sunrise42"}};
        boolean[] weakShown = {true, true, true, false, false}, mismatchShown = {false, false, false, true, false};
        for (int i = 0; i < cases.length; i++) {
            TestApp.type(page, R.id.password, cases[i][0]);
            TestApp.type(page, R.id.repeat_password, cases[i][1]);
            // The strength error is checked right after typing, before any click. The mismatch
            // error is checked only after the reset button is clicked.
            assertEquals(cases[i][0], weakShown[i], weak.getVisibility() == View.VISIBLE);
            ((Button) page.findViewById(R.id.reset_password_button)).performClick();
            TestApp.idle();
            assertEquals(cases[i][1], mismatchShown[i], mismatch.getVisibility() == View.VISIBLE);
        }
    }

    private static long requests() throws Exception {
        // Lower-casing with Locale.ROOT makes the path match independent of letter case and of the
        // default locale.
        return Files.readAllLines(StandIns.log()).stream()
                .filter(l -> l.toLowerCase(Locale.ROOT).contains("/account/resetpassword")).count();
    }
}
