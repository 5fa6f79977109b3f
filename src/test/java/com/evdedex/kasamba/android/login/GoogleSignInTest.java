/*
 * Covers Google sign-up, Smart Lock filling the login form, and a Google token the sign-in
 * refuses, all through MainActivity under Robolectric. googleAnswers plays the part of the Play
 * services sign-in activity: it builds a GoogleSignInAccount carrying an ID token by reflection
 * and returns it as the started activity's result. The Smart Lock test instead hands the picked
 * Credential straight to onActivityResult. idToken assembles a three-part token around a JSON
 * payload, and the payload's email is what the settings screen is later expected to show. Tests
 * needing Smart Lock first turn it on in the configuration and launch again, so the next start
 * reads the setting.
 */
package com.evdedex.kasamba.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.ui.BaseActivity;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.SettingsFragment;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @Test
    public void googleSignUpCreatesAndSignsInTheMemberWithSmartLockOn() throws Exception {
        // On the onboarding screen, "get started" leads to registration, whose Google button
        // starts the sign-in activity answered below.
        MainActivity main = startWithSmartLock();
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_get_started);
        TestApp.tap(TestApp.waitForScreen(main, RegistrationFragment.class).requireView(), R.id.btn_registration_with_google);
        // The payload carries the Google subject, email and names that the new member is created
        // from.
        googleAnswers(main, idToken("{\"sub\":\"g-42\",\"email\":\"sam@example.com\",\"given_name\":\"Sam\",\"family_name\":\"Lee\"}"));
        TestApp.waitUntil("the new member's home", () -> home(main));
        TestApp.drawer(main, R.id.menu_settings);
        TextView email = TestApp.waitForScreen(main, SettingsFragment.class).requireView().findViewById(R.id.tv_user_info);
        // The settings screen's user info line must show the email that came in the token's
        // payload.
        TestApp.waitUntil("the member's email", () -> "sam@example.com".equals(email.getText().toString()));
    }

    @Test
    public void smartLockCredentialsFillTheFormAndSignIn() throws Exception {
        MainActivity main = startWithSmartLock();
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_onboarding_login);
        View login = TestApp.waitForScreen(main, LoginFragment.class).requireView();
        login.findViewById(R.id.email).requestFocus(); // asks Smart Lock for credentials
        // Lets the credential request go out before the picker's answer is delivered.
        TestApp.idle();
        // the credential picker's answer
        Credential picked = new Credential.Builder("dana@example.com").setPassword("Moonlight7").build();
        // The answer is delivered under BaseActivity.RC_READ, so the activity handles it as the
        // result of reading credentials. No started intent is taken from the shadow here.
        shadowOf(main).callOnActivityResult(BaseActivity.RC_READ, Activity.RESULT_OK, new Intent().putExtra(Credential.EXTRA_KEY, picked));
        // Both fields are checked right after the call, with no idle, so the form is filled while
        // the result is being handled and sign-in follows after it.
        assertEquals("dana@example.com", ((EditText) login.findViewById(R.id.email)).getText().toString());
        assertEquals("Moonlight7", ((EditText) login.findViewById(R.id.password)).getText().toString());
        TestApp.waitUntil("the signed-in home", () -> home(main));
    }

    @Test
    public void aRefusedGoogleTokenShowsTheErrorAndLeavesTheLoginUsable() throws Exception {
        MainActivity main = TestApp.start();
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_onboarding_login);
        View login = TestApp.waitForScreen(main, LoginFragment.class).requireView();
        TestApp.tap(login, R.id.btn_login_with_google);
        // A token with three dot-separated parts but no usable payload; the app must reject it and
        // show the Google failure toast.
        googleAnswers(main, "not.a.token");
        TestApp.waitUntil("the error toast", () -> main.getString(R.string.google_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The Google flow shares the progress view with id fbProgress, and it must be hidden again
        // after the failure.
        assertEquals(View.GONE, login.findViewById(R.id.fbProgress).getVisibility());
        assertFalse(ProfileManager.getInstance().isLogged());
    }

    /** Starts the app, turns Smart Lock on in the configuration and starts it again, so that it reads it. */
    private static MainActivity startWithSmartLock() throws Exception {
        // This first start is only a setup step: the configuration is changed after it, and it
        // takes effect on the second launch.
        TestApp.start();
        StandIns.call("POST", "/standin/configuration", "{\"clientType\":\"Android\",\"key\":\"enableSmartLock\",\"value\":\"true\"}");
        // Launches again with no link, so the start reads the new enableSmartLock value.
        return TestApp.launch(null);
    }

    /**
     * "Home" means logged in and showing either My Advisors or a category's advisor list.
     */
    private static boolean home(MainActivity main) {
        return ProfileManager.getInstance().isLogged()
                && (TestApp.screen(main) instanceof MyExpertsFragment || TestApp.screen(main) instanceof ExpertListWithCategoryFragment);
    }

    /**
     * Encodes a header fixed to RS256 and the given payload with URL-safe Base64 without padding,
     * then joins them with a fixed third part: header.payload.c2ln.
     */
    private static String idToken(String payload) {
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        return b.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".c2ln";
    }

    /** What Play services' sign-in activity answers to the request it was started for: the account with its ID token. */
    static void googleAnswers(MainActivity main, String idToken) {
        // Takes the sign-in request the tapped button started, so it must run after that tap.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Built through Play services' twelve-argument constructor. Only the ID token and the two
        // "g-account" strings carry values; the rest are null, zero or an empty scope list.
        GoogleSignInAccount account = ReflectionHelpers.callConstructor(GoogleSignInAccount.class,
                ClassParameter.from(int.class, 3), ClassParameter.from(String.class, "g-account"), ClassParameter.from(String.class, idToken),
                ClassParameter.from(String.class, null), ClassParameter.from(String.class, null), ClassParameter.from(Uri.class, null),
                ClassParameter.from(String.class, null), ClassParameter.from(long.class, 0L), ClassParameter.from(String.class, "g-account"),
                ClassParameter.from(List.class, new ArrayList<Scope>()), ClassParameter.from(String.class, null), ClassParameter.from(String.class, null));
        // The account and a RESULT_SUCCESS status go under the extra keys the sign-in result is
        // read from, with RESULT_OK.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // Runs pending main-looper work so the app finishes handling the sign-in before the caller
        // checks.
        TestApp.idle();
    }
}
