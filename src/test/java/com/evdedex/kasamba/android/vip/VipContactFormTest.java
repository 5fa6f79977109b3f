/*
 * Tests the VIP contact form reached from the VIP banner on My Advisors. Sending an email address
 * opens the messages screen with the sent text, while a failed send keeps the form and shows its
 * error. vipForm prepares the member, relaunches the app and waits until the profile reports VIP.
 * It then goes to Categories and back before tapping the banner. The activity is handed back
 * through a one-element array because vipForm relaunches and the tests need the new activity.
 */
package com.evdedex.kasamba.android.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.categorypage.CategoryExpertListTest;
import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipContactFormTest {

    /** A VIP member on My Advisors, taps the VIP banner; returns the contact form's view. */
    private static View vipForm(MainActivity[] main) throws Exception {
        // main[0] is overwritten by the relaunch below, which picks up the VIP flag set next.
        main[0] = CategoryExpertListTest.member();
        // Marks the member as VIP before the relaunch, so the app loads the new details on start.
        StandIns.call("POST", "/standin/member", "{\"email\":\"dana@example.com\",\"vip\":true}");
        main[0] = TestApp.launch(null);
        TestApp.waitForScreen(main[0], MyExpertsFragment.class);
        // Waits on the profile itself until member details exist and report VIP.
        TestApp.waitUntil("VIP member details", () -> {
            MemberDetails details = ProfileManager.getInstance().getMemberDetails();
            return details != null && details.isVip();
        });
        // Leaving for Categories and returning gives a new My Advisors screen, created after the
        // VIP details arrived.
        TestApp.drawer(main[0], R.id.menu_categories);
        TestApp.waitForScreen(main[0], ExpertListWithCategoryFragment.class);
        TestApp.drawer(main[0], R.id.menu_my_advisors);
        View banner = TestApp.waitForScreen(main[0], MyExpertsFragment.class).requireView().findViewById(R.id.ctb_vip_banner);
        // The banner must be visible before it is clicked.
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        return TestApp.waitForScreen(main[0], VipFragmentDetails.class).requireView();
    }

    @Test
    public void vipSendsTheirEmailToTheirManagerAndSeesTheConversation() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View form = vipForm(main);
        TestApp.type(form, R.id.vip_email_et, "dana@example");
        // An incomplete address leaves the send button disabled; a full one enables it.
        assertFalse(form.findViewById(R.id.vip_email_send_btn).isEnabled());
        TestApp.type(form, R.id.vip_email_et, "dana.vip@example.com");
        assertTrue(form.findViewById(R.id.vip_email_send_btn).isEnabled());
        TestApp.tap(form, R.id.vip_email_send_btn);
        ExpertMessagesFragment messages = TestApp.waitForScreen(main[0], ExpertMessagesFragment.class);
        // The message goes to advisor 1000107, whose id reaches the messages screen as the
        // expert_id argument.
        assertEquals(1000107, messages.requireArguments().getInt("expert_id"));
        // The screen's texts must include the message built from the typed address.
        TestApp.waitUntil("the sent message", () -> TestApp.texts(messages.requireView()).contains("Please contact me at dana.vip@example.com"));
    }

    @Test
    public void aFailedSendKeepsTheFormWithItsError() throws Exception {
        MainActivity[] main = new MainActivity[1];
        View form = vipForm(main);
        // Makes the SendMessage path fail before anything is typed, so the send meets the outage.
        StandIns.call("POST", "/standin/outage", "{\"path\":\"/Member/InstantMessages/SendMessage\"}");
        TestApp.type(form, R.id.vip_email_et, "dana.vip@example.com");
        TestApp.tap(form, R.id.vip_email_send_btn);
        TestApp.waitUntil("the error", () -> form.findViewById(R.id.tv_vip_error_message).getVisibility() == View.VISIBLE);
        // The form stays on screen instead of moving on to the messages.
        assertTrue(TestApp.screen(main[0]) instanceof VipFragmentDetails);
    }
}
