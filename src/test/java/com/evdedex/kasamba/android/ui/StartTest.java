/*
 * Checks the first-launch path under Robolectric. A fresh start shows the onboarding screen, and
 * its texts come from the server rather than the bundled ones. Once the onboarding flag is set in
 * PrefsManager, a second start goes straight to the expert list by category.
 */
package com.evdedex.kasamba.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsOnboardingFirstThenTheExpertListWithTheServersTexts() throws Exception {
        MainActivity main = TestApp.start();
        List<String> onboarding = TestApp.texts(TestApp.waitForScreen(main, OnboardingFragment.class).requireView());
        assertEquals("Find your advisor", onboarding.get(0));
        assertTrue(onboarding.contains("Get started"));
        // the texts replaced the bundled ones
        assertEquals("Years with us", LingualManager.getInstance(main).getString(LingualManager.PROFILE_PAGE_YEARS_ON_KASAMBA));

        // Setting this flag before the restart is the only change between the two starts, so the
        // second start is expected to skip onboarding because of it.
        PrefsManager.getInstance(main).setOnboarding(true);
        main = TestApp.start();
        TestApp.waitForScreen(main, ExpertListWithCategoryFragment.class);
    }
}
