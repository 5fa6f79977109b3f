/*
 * Tests a member's conversation screen with an advisor: reading and sending within a daily quota
 * of three messages, subscribing to an offline advisor, paging older messages, and reloading the
 * shown screen for another advisor through a link. open() taps the advisor's row in the inbox
 * listing the given number of conversations and waits for the thread to load. link() hands a link
 * to the running activity, and lunaThenZara combines the two and checks that the same fragment
 * instance is kept. Server state is prepared with InboxTest.expertMessage and read back with
 * AdviserProfileTest.member.
 */
package com.evdedex.kasamba.android.messages.presentation.expertmessages;

import static com.evdedex.kasamba.android.TestApp.idle;
import static com.evdedex.kasamba.android.TestApp.tap;
import static com.evdedex.kasamba.android.TestApp.texts;
import static com.evdedex.kasamba.android.TestApp.type;
import static com.evdedex.kasamba.android.TestApp.waitForScreen;
import static com.evdedex.kasamba.android.TestApp.waitUntil;
import static com.evdedex.kasamba.android.messages.presentation.messageslist.InboxTest.expertMessage;
import static com.evdedex.kasamba.android.messages.presentation.messageslist.InboxTest.inbox;
import static com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileTest.member;
import static com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    /**
     * conversations is how many rows the inbox must list before the advisor's row is picked; tests
     * pass 1, 2 or 3, matching the advisors who have written.
     */
    static View open(MainActivity main, int conversations, String advisor) {
        row(inbox(main, conversations), advisor).performClick();
        idle();
        View v = waitForScreen(main, ExpertMessagesFragment.class).requireView();
        // Loaded means the advisor's name shows and the progress bar is gone.
        waitUntil("the conversation", () -> texts(v).contains(advisor) && v.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return v;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Hands a link to the running MainActivity (singleTop) as Android does; a shown conversation reloads in place. */
    static void link(MainActivity main, String link) {
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent",
                ClassParameter.from(Intent.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        // Runs the work the link started, so callers can wait on the reloaded views.
        idle();
    }

    /** Opens Luna's conversation from the inbox, then a link to Zara's: the same screen shows Zara. */
    static View lunaThenZara(MainActivity main) {
        View v = open(main, 2, "Luna Rivers");
        Fragment shown = TestApp.screen(main);
        // 1000114 is Zara's advisor id, the same one her profile later opens with.
        link(main, "app://messages/inbox/1000114");
        waitUntil("Zara's conversation", () -> text(v, R.id.tv_expert_name).equals("Zara Okafor"));
        // The link reloads the conversation in place: the shown fragment is the same instance, and
        // v is still its view.
        assertSame(shown, TestApp.screen(main));
        return v;
    }

    @Test
    public void memberReadsAndSendsMessagesWithinTheDailyQuota() throws Exception {
        MainActivity main = TestApp.signIn();
        View v = open(main, 1, "Luna Rivers");
        assertTrue(texts(v).containsAll(List.of("Thank you for the reading!", "You are welcome, Dana. Write any time.")));
        waitUntil("the quota", () -> text(v, R.id.left_messages).equals("3 messages left"));
        // the expired offer's label
        assertEquals("Ending soon", text(v, R.id.tv_promotion_time_message));
        View send = v.findViewById(R.id.tv_message_send);
        // Send is off while the field is empty, turns on with text, and turns off again once the
        // text is cleared.
        assertFalse(send.isEnabled());
        type(v, R.id.et_message_field, "Is he coming back?");
        assertTrue(send.isEnabled());
        type(v, R.id.et_message_field, "");
        assertFalse(send.isEnabled());

        // Each send lowers the counter by one: after i=1 it reads "2 messages left", and after i=3
        // it reads "0 messages left".
        for (int i = 1; i <= 3; i++) {
            type(v, R.id.et_message_field, "Question " + i);
            tap(v, R.id.tv_message_send);
            String left = (3 - i) + " messages left";
            waitUntil(left, () -> text(v, R.id.left_messages).equals(left));
        }
        waitUntil("the sent messages", () -> texts(v).containsAll(List.of("Question 1", "Question 2", "Question 3")));
        // The field is cleared after each send.
        assertEquals("", text(v, R.id.et_message_field));
        // the quota is used up while Luna is available
        assertFalse(v.findViewById(R.id.et_message_field).isEnabled());
        assertFalse(send.isEnabled());
        // Five messages on the server: the two seen at opening plus the three just sent.
        assertEquals(5, member("/Member/InstantMessages/GetConversationMessages", "{\"DestinationMemberID\":1000101}")
                .getAsJsonArray("messages").size());

        // Tapping the advisor's name opens their profile.
        tap(v, R.id.tv_expert_name);
        View profile = waitForScreen(main, AdviserProfileFragment.class).requireView();
        waitUntil("Luna's profile", () -> texts(profile).contains("Luna Rivers"));
    }

    @Test
    public void memberSubscribesToAnOfflineAdvisorFromTheConversation() throws Exception {
        MainActivity main = TestApp.signIn();
        // Messages from Mira (1000104) and Zara (1000114) make the inbox list three conversations
        // with Luna's.
        expertMessage(1000104, "I am away this week");
        expertMessage(1000114, "Hello from Zara");
        View zara = open(main, 3, "Zara Okafor");
        // Zara's offer label differs from Luna's, and the promotion's clock icon is hidden.
        assertEquals("Don't miss it", text(zara, R.id.tv_promotion_time_message));
        assertEquals(View.GONE, zara.findViewById(R.id.iv_promotion_time).getVisibility());
        main.onBackPressed();
        idle();

        View v = open(main, 3, "Mira Solenne");
        // The call-to-action shows Notify me for an advisor who is offline.
        waitUntil("notify me", () -> text(v, R.id.c2a_btn).equals("Notify me"));
        tap(v, R.id.c2a_btn);
        waitUntil("subscribed", () -> text(v, R.id.c2a_btn).equals("Subscribed"));
        // Each tap toggles IsNotifyMe on the server's profile of advisor 1000104: first 1, then
        // back to 0.
        assertEquals(1, member("/Pages/ExpertProfile", "{\"Id\":1000104}").getAsJsonObject("Advisors").get("IsNotifyMe").getAsInt());
        tap(v, R.id.c2a_btn);
        waitUntil("unsubscribed", () -> text(v, R.id.c2a_btn).equals("Notify me"));
        assertEquals(0, member("/Pages/ExpertProfile", "{\"Id\":1000104}").getAsJsonObject("Advisors").get("IsNotifyMe").getAsInt());
    }

    @Test
    public void olderMessagesLoadWhenScrolledUp() throws Exception {
        MainActivity main = TestApp.signIn();
        // 38 new notes plus Luna's two earlier messages give 40 messages in the thread.
        for (int i = 0; i < 38; i++) expertMessage(1000101, "Note " + i);
        View v = open(main, 1, "Luna Rivers");
        RecyclerView rv = v.findViewById(R.id.expert_thread);
        // The first page holds 30 of the 40 messages.
        assertEquals(30, rv.getAdapter().getItemCount());
        // Scrolling far up reaches the top of the list, which loads the older page with the
        // remaining 10.
        rv.scrollBy(0, -100_000);
        idle();
        waitUntil("the older page", () -> rv.getAdapter().getItemCount() == 40);
    }

    @Test
    public void aConversationReloadedForAnotherAdvisorOpensTheirProfileAndComesBackToThem() throws Exception {
        MainActivity main = TestApp.signIn();
        // Zara's message gives her a conversation, so the inbox lists two and the link to her has
        // a thread to show.
        expertMessage(1000114, "Hello from Zara");
        // the thread is Zara's alone; the name opens her profile
        View zara = lunaThenZara(main);
        waitUntil("Zara's message", () -> texts(zara).contains("Hello from Zara"));
        // Luna's messages must not remain in the reloaded thread.
        assertFalse(texts(zara).contains("Thank you for the reading!"));
        tap(zara, R.id.tv_expert_name);
        View profile = waitForScreen(main, AdviserProfileFragment.class).requireView();
        assertEquals(1000114, TestApp.screen(main).requireArguments().getInt("advisor_id"));
        waitUntil("Zara's profile", () -> texts(profile).contains("Zara Okafor"));

        // to the pre-chat funnel and back: the conversation's view is built again, still Zara's
        View v = lunaThenZara(main);
        // Chat now shows here, and it leads to the pre-chat funnel.
        waitUntil("chat now", () -> text(v, R.id.c2a_btn).equals("Chat now"));
        tap(v, R.id.c2a_btn);
        waitForScreen(main, HybridFunnelFragment.class);
        main.onBackPressed();
        idle();
        View again = waitForScreen(main, ExpertMessagesFragment.class).requireView();
        // Coming back from the funnel builds a new view for the conversation.
        assertNotSame(v, again);
        // The avatar's click listener is set only after loading, so the tap waits for it.
        waitUntil("the avatar's tap", () -> again.findViewById(R.id.toolbar_icon).hasOnClickListeners());
        tap(again, R.id.toolbar_icon);
        waitForScreen(main, AdviserProfileFragment.class);
        // The rebuilt conversation still belongs to Zara, so her profile opens.
        assertEquals(1000114, TestApp.screen(main).requireArguments().getInt("advisor_id"));
    }

    @Test
    public void anotherAdvisorsQuotaOpensTheFieldAgainAfterLunasIsUsedUp() throws Exception {
        MainActivity main = TestApp.signIn();
        View v = open(main, 1, "Luna Rivers");
        waitUntil("the quota", () -> text(v, R.id.left_messages).equals("3 messages left"));
        for (int i = 1; i <= 3; i++) {
            type(v, R.id.et_message_field, "Question " + i);
            tap(v, R.id.tv_message_send);
            String left = (3 - i) + " messages left";
            waitUntil(left, () -> text(v, R.id.left_messages).equals(left));
        }
        TextView counter = v.findViewById(R.id.left_messages);
        // With the quota used up, the counter turns red and the field is disabled.
        assertEquals(ContextCompat.getColor(main, R.color.red_text), counter.getCurrentTextColor());
        assertFalse(v.findViewById(R.id.et_message_field).isEnabled());

        // Zara's quota is whole: the counter is gray again and the member can type
        link(main, "app://messages/inbox/1000114");
        // The same screen reloads for Zara with her own full quota of three.
        waitUntil("Zara's quota", () -> text(v, R.id.tv_expert_name).equals("Zara Okafor")
                && text(v, R.id.left_messages).equals("3 messages left"));
        assertTrue("the field is enabled", v.findViewById(R.id.et_message_field).isEnabled());
        // The counter returns to gray once a quota is available again.
        assertEquals(ContextCompat.getColor(main, R.color.gray), counter.getCurrentTextColor());
    }
}
