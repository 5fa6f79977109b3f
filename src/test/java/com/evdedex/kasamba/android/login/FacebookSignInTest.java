/*
 * Drives the login screen under Robolectric and plays the part of the Facebook SDK's login
 * activity. facebookAnswers builds the SDK's own result parcel by reflection and delivers it as
 * that activity's result. The single test runs in this order: a cancelled login, a first login
 * that signs the member in, then a sign-out and a second login with the same token that must bring
 * back the same member id. Call facebookAnswers right after a tap that starts the Facebook
 * activity, because it answers the next activity-for-result the shadow recorded.
 */
package com.evdedex.kasamba.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    @Test
    public void facebookSignsUpThenSignsTheSameMemberInAndACancelledLoginLeavesTheScreenUsable() throws Exception {
        MainActivity main = TestApp.start();
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_onboarding_login);
        View login = TestApp.waitForScreen(main, LoginFragment.class).requireView();

        TestApp.tap(login, R.id.btn_login_with_fb);
        // A null token answers as a cancel, so the screen should show the failure toast, hide its
        // progress and leave the member logged out.
        facebookAnswers(main, null);
        TestApp.waitUntil("the failure toast", () -> main.getString(R.string.facebook_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.findViewById(R.id.fbProgress).getVisibility());
        assertFalse(ProfileManager.getInstance().isLogged());

        // If the second tap fell inside that window, no Facebook activity would start and
        // facebookAnswers would have nothing to answer.
        Thread.sleep(1500); // the button takes one tap in 1.5 s
        TestApp.tap(login, R.id.btn_login_with_fb);
        facebookAnswers(main, "fb-token-7");
        // Being logged in is not enough: the member id must also be stored and a screen other than
        // the login must be showing.
        TestApp.waitUntil("the member signed in", () -> ProfileManager.getInstance().isLogged()
                && !PrefsManager.getInstance(main).getMemberId().isEmpty() && TestApp.screen(main) != null && !(TestApp.screen(main) instanceof LoginFragment));
        // Kept so that the second login with the same token can be checked against it.
        String member = PrefsManager.getInstance(main).getMemberId();

        // Signing out lands on the registration screen, and its tv_login link leads back to the
        // login screen.
        TestApp.drawer(main, R.id.menu_sign_out);
        TestApp.tap(TestApp.waitForScreen(main, RegistrationFragment.class).requireView(), R.id.tv_login);
        login = TestApp.waitForScreen(main, LoginFragment.class).requireView();
        TestApp.tap(login, R.id.btn_login_with_fb);
        facebookAnswers(main, "fb-token-7");
        TestApp.waitUntil("the member signed in again", () -> ProfileManager.getInstance().isLogged() && !(TestApp.screen(main) instanceof LoginFragment));
        // The same token must give the same member id, so the second login signed the existing
        // member in and created no new one.
        assertEquals(member, PrefsManager.getInstance(main).getMemberId());
    }

    /** The Facebook activity's answer to the login it was started for: a token, or cancelled when token is null. */
    static void facebookAnswers(MainActivity main, String token) throws Exception {
        // The started intent carries the SDK's request in a bundle, and the result must be built
        // for that same request object.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Object request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // Both nested SDK classes are looked up by name, and their static factories
        // createCancelResult and createTokenResult are called through ReflectionHelpers.
        Class<?> requestType = Class.forName("com.facebook.login.LoginClient$Request");
        Class<?> resultType = Class.forName("com.facebook.login.LoginClient$Result");
        Parcelable result = token == null
                ? ReflectionHelpers.callStaticMethod(resultType, "createCancelResult", ClassParameter.from(requestType, request),
                ClassParameter.from(String.class, "User canceled log in."))
                : ReflectionHelpers.callStaticMethod(resultType, "createTokenResult", ClassParameter.from(requestType, request),
                ClassParameter.from(AccessToken.class, new AccessToken(token, FacebookSdk.getApplicationId(), "fb-user",
                        Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)));
        // The result code follows the token: RESULT_CANCELED when it is null, RESULT_OK otherwise.
        // The parcel goes under the extra key the SDK reads its result from.
        shadowOf(main).receiveResult(started.intent, token == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        // Runs the pending main-looper work so the app handles the result before the caller starts
        // waiting on the screen.
        TestApp.idle();
    }
}
