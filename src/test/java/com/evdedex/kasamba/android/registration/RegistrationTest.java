/*
 * Drives the registration screen and counts its effects through the test server's request log.
 * startInEmailGroup and emailForm are public so that other tests reach the email form the same
 * way. The first sets registration_screen_option to 1 after a first start and relaunches so the
 * app reads it. The second enters registration from onboarding or the drawer and opens the email
 * fields. Tests fill the form with submit, compare toasts and error texts with LingualManager
 * strings, and compare request counts before and after to show whether a sign-up was sent.
 */
package com.evdedex.kasamba.android.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.TermsAndConditionsFragment;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** The baseline layout (the one Remote Config's stand-in gives): Google sign-up, terms and the sign-in link. */
    @Test
    public void registrationLeadsToTermsAndToSignIn() throws Exception {
        MainActivity main = TestApp.start();
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_get_started);
        TestApp.tap(TestApp.waitForScreen(main, RegistrationFragment.class).requireView(), R.id.tv_terms_condition);
        TestApp.waitForScreen(main, TermsAndConditionsFragment.class);
        main.onBackPressed();
        TestApp.tap(TestApp.waitForScreen(main, RegistrationFragment.class).requireView(), R.id.tv_login);
        TestApp.waitForScreen(main, LoginFragment.class);
    }

    @Test
    public void newMemberSignsUpWithEmailAndReachesHome() throws Exception {
        MainActivity main = startInEmailGroup();
        TestApp.tap(emailForm(main), R.id.tv_terms_condition);
        TestApp.waitForScreen(main, TermsAndConditionsFragment.class);
        main.onBackPressed();
        // back from the terms, the form is built again and its button still creates the account
        View form = TestApp.waitForScreen(main, RegistrationFragment.class).requireView();
        TestApp.tap(form, R.id.tv_sign_up_with_email);
        // Counted just before the submit, so the later check shows exactly one new sign-up
        // whatever the log already held.
        long signUps = requests("/account/signup");
        TestApp.type(form, R.id.email, "nova@example.com");
        TestApp.type(form, R.id.password, "Stardust9");
        TestApp.tap(form, R.id.sign_in);
        TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class);
        // The latest toast must be the localized Androidloginbubble string.
        assertEquals(text("Androidloginbubble"), ShadowToast.getTextOfLatestToast());
        assertEquals(signUps + 1, requests("/account/signup"));
        assertTrue(ProfileManager.getInstance().isLogged());
        // A non-empty member id shows the sign-up reply was stored.
        assertNotEquals("", PrefsManager.getInstance(main).getMemberId());
    }

    /** Each rule shows its own message and sends nothing; an address the app takes, the server takes too. */
    @Test
    public void passwordRulesAndEmailChecksShowTheirMessages() throws Exception {
        MainActivity main = startInEmailGroup();
        View form = emailForm(main);
        long signUps = requests("/account/signup");
        // An address with no dot suffix is flagged, and a three-character password gets the
        // general password message.
        submit(form, "nova@example", "abc");
        assertEquals(View.VISIBLE, form.findViewById(R.id.email_invalid).getVisibility());
        assertEquals(text("Invalid_Password_Message"), passwordError(form));
        // A 21-character password gets the general message, while the 20-character one submitted
        // last is accepted, which fixes the upper limit at 20; a one-letter suffix passes the
        // email check.
        submit(form, "nova@example.c", "Stardust9Stardust9Sta");
        assertNotEquals(View.VISIBLE, form.findViewById(R.id.email_invalid).getVisibility());
        assertEquals(text("Invalid_Password_Message"), passwordError(form));
        // A space in the password gets the invalid-characters message instead.
        submit(form, "nova@example.c", "Star dust9");
        assertEquals(text("Invalid_Chars_Password_Message"), passwordError(form));
        // This password gets the bad-word message.
        submit(form, "nova@example.c", "MyQwerty9");
        assertEquals(text("Signup_InvalidPasswordBadWord"), passwordError(form));
        // None of the four rejected submits reached the server.
        assertEquals(signUps, requests("/account/signup"));
        submit(form, "nova@example.c", "Stardust9Stardust9St");
        TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class);
        assertEquals(signUps + 1, requests("/account/signup"));
    }

    /** A failed sign-up restores the form; an existing email (error "4") signs in with the typed password. */
    @Test
    public void serverFailureAndAnExistingEmail() throws Exception {
        MainActivity main = startInEmailGroup();
        View form = emailForm(main);
        long signUps = requests("/account/signup"), signIns = requests("/oauth/loginfortoken");
        // With sign-up in outage, the first submit fails and leaves the member signed out.
        StandIns.call("POST", "/standin/outage", "{\"path\":\"/account/signup\"}");
        submit(form, "dana@example.com", "Moonlight8");
        assertFailed(form);
        // The same address again also fails, but one sign-in request is sent with the typed
        // password, and the test expects that sign-in to be refused.
        submit(form, "dana@example.com", "Moonlight8");
        assertFailed(form);
        assertEquals(signIns + 1, requests("/oauth/loginfortoken"));
        // A different password for the same address ends signed in; either home screen is
        // accepted.
        submit(form, "dana@example.com", "Moonlight7");
        TestApp.waitUntil("the signed-in home screen", () -> ProfileManager.getInstance().isLogged()
                && (TestApp.screen(main) instanceof MyExpertsFragment || TestApp.screen(main) instanceof ExpertListWithCategoryFragment));
        // Three submits reached sign-up, one each, including the one sent during the outage.
        assertEquals(signUps + 3, requests("/account/signup"));
    }

    /** Starts the app with Remote Config putting this visitor in the registration test's group (the email form's layout). */
    public static MainActivity startInEmailGroup() throws Exception {
        // The first start comes before the remote-config change, and the launch after it is the
        // one that reads the value.
        TestApp.start();
        StandIns.call("POST", "/standin/remote-config", "{\"key\":\"registration_screen_option\",\"value\":1}");
        return TestApp.launch(null);
    }

    /** Onboarding's "get started" (or the drawer's "create account"); opens the email form. */
    public static View emailForm(MainActivity main) {
        // Chooses the entry by the current screen: get started on onboarding, otherwise the
        // drawer's create-account item.
        if (TestApp.screen(main) instanceof OnboardingFragment) TestApp.tap(TestApp.screen(main).requireView(), R.id.tv_get_started);
        else TestApp.drawer(main, R.id.menu_create_account);
        View v = TestApp.waitForScreen(main, RegistrationFragment.class).requireView();
        TestApp.tap(v, R.id.tv_sign_up_with_email);
        // Fails here if the email button did not reveal the email fields.
        assertEquals(View.VISIBLE, v.findViewById(R.id.include_email_fields).getVisibility());
        return v;
    }

    private static void submit(View form, String email, String password) throws InterruptedException {
        Thread.sleep(1500); // the button takes one tap in 1.5 s
        TestApp.type(form, R.id.email, email);
        TestApp.type(form, R.id.password, password);
        TestApp.tap(form, R.id.sign_in);
    }

    private static void assertFailed(View form) {
        TestApp.waitUntil("the failure", () -> text("Signup_UserAuthenticationGeneralFailure").equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so that the next assertFailed waits for a new failure toast instead of matching
        // this one.
        ShadowToast.reset();
        // After a failure, the button's spinner must be hidden and its label restored to
        // CreateAccountC2A.
        assertEquals(View.GONE, form.findViewById(R.id.progress_bar_in_button).getVisibility());
        assertEquals(text("CreateAccountC2A"), ((TextView) form.findViewById(R.id.sign_in)).getText().toString());
        assertFalse(ProfileManager.getInstance().isLogged());
    }

    private static String passwordError(View form) {
        TextView error = form.findViewById(R.id.password_invalid);
        assertEquals(View.VISIBLE, error.getVisibility());
        return error.getText().toString();
    }

    private static String text(String key) {
        return LingualManager.getInstance(null).getString(key);
    }

    /** How many requests to that path the stand-in server has answered (its log). */
    private static long requests(String path) throws Exception {
        // Each log line is lowercased before the substring test, so the path must be passed in
        // lower case; for example, /account/signup matches a line with /Account/SignUp.
        return Files.readAllLines(StandIns.log()).stream()
                .filter(l -> l.toLowerCase().contains(path)).count();
    }
}
