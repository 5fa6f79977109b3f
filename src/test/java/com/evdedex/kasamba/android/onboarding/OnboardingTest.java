package com.evdedex.kasamba.android.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.registration.RegistrationFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void firstRunShowsThreePagesThenLoginOrRegistration() throws Exception {
        MainActivity main = TestApp.start();
        View page = TestApp.waitForScreen(main, OnboardingFragment.class).requireView();
        ViewPager pager = page.findViewById(R.id.vp_onboarding);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.group_login).getVisibility());
        // Index 2 is the last of the three pages; the login group, INVISIBLE at first, is expected
        // to be VISIBLE only there, and idle lets the page change finish first.
        pager.setCurrentItem(2);
        TestApp.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.group_login).getVisibility());
        TestApp.tap(page, R.id.tv_onboarding_login);
        TestApp.waitForScreen(main, LoginFragment.class);
        // Leaving onboarding for login is expected to set the onboarding flag in PrefsManager.
        assertTrue(PrefsManager.getInstance(main).getOnboarding());

        // back on onboarding, its view is made again with the same three pages
        main.onBackPressed();
        // The page and pager are looked up again because returning makes a new view; the old
        // references point at the discarded one.
        page = TestApp.waitForScreen(main, OnboardingFragment.class).requireView();
        pager = page.findViewById(R.id.vp_onboarding);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        TestApp.idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.group_login).getVisibility());
        TestApp.tap(page, R.id.tv_get_started);
        TestApp.waitForScreen(main, RegistrationFragment.class);
    }

    @Test
    public void tourFromSettingsGoesBackThereAndALaterOnboardingStillLeadsOn() throws Exception {
        MainActivity main = TestApp.signIn();
        TestApp.drawer(main, R.id.menu_settings);
        TestApp.tap(TestApp.waitForScreen(main, SettingsFragment.class).requireView(), R.id.tour_line);
        // Reached from settings, get started is expected to go back to SettingsFragment, not on to
        // registration.
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_get_started);
        TestApp.waitForScreen(main, SettingsFragment.class);

        // signed out, the member follows an onboarding link
        TestApp.drawer(main, R.id.menu_sign_out);
        TestApp.waitForScreen(main, RegistrationFragment.class);
        // A new launch carrying the deep link is how the app is entered from outside after
        // sign-out.
        main = TestApp.launch(Uri.parse("app://onboarding"));
        TestApp.tap(TestApp.waitForScreen(main, OnboardingFragment.class).requireView(), R.id.tv_get_started);
        TestApp.waitForScreen(main, RegistrationFragment.class);
    }
}
