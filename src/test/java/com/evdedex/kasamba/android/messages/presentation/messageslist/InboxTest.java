/*
 * Robolectric tests of the member's inbox. Each signs in, seeds advisor messages with a POST
 * through StandIns, opens the inbox from the drawer and waits on the list adapter's count before
 * checking rows. pull calls the swipe layout's refresh listener directly and then idles, so a
 * refresh runs as if the user had pulled. expertMessage, inbox and pull are static so other tests
 * can reuse them. The tests cover promotions, a refresh bringing a new conversation to the top,
 * the no-connection view, a list paged at 30, and a failed first load.
 */
package com.evdedex.kasamba.android.messages.presentation.messageslist;

import static com.evdedex.kasamba.android.TestApp.tap;
import static com.evdedex.kasamba.android.TestApp.texts;
import static com.evdedex.kasamba.android.TestApp.waitForScreen;
import static com.evdedex.kasamba.android.TestApp.waitUntil;
import static com.evdedex.kasamba.android.newadviserprofile.presentation.AdviserProfileTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    /** The advisor's part: a message to the seeded member (the stand-in's /standin/expert-message). */
    public static void expertMessage(int expertId, String content) throws Exception {
        // The content goes into the JSON body as it is, so it must hold no quote or backslash; the
        // expert ID goes in as a bare number.
        StandIns.call("POST", "/standin/expert-message",
                "{\"email\":\"dana@example.com\",\"expertId\":" + expertId + ",\"content\":\"" + content + "\"}");
    }

    /** Opens the inbox from the drawer and waits for that many conversations. */
    public static RecyclerView inbox(MainActivity main, int conversations) {
        TestApp.drawer(main, R.id.menu_messages);
        // The list comes from the MessagesFragment's own view, so the wait below reads the adapter
        // the screen binds.
        RecyclerView rv = waitForScreen(main, MessagesFragment.class).requireView().findViewById(R.id.messaging_inbox);
        // The wait is for the exact count, not at least that many, so one conversation too many or
        // too few never satisfies it.
        waitUntil(conversations + " conversations", () -> rv.getAdapter().getItemCount() == conversations);
        return rv;
    }

    /** The user's pull on the list. */
    static void pull(View inbox) {
        // The listener comes from the SwipeRefreshLayout's private mListener field because no
        // swipe gesture is driven here.
        SwipeRefreshLayout.OnRefreshListener l = ReflectionHelpers.getField(inbox.findViewById(R.id.swipe_refresh), "mListener");
        l.onRefresh();
        // Called after onRefresh so callers assert on the screen after the refresh's queued work.
        TestApp.idle();
    }

    @Test
    public void inboxShowsConversationsWithTheirPromotionsRefreshesAndOpensOne() throws Exception {
        // The signed-in member starts with one conversation, so one new advisor message makes two.
        MainActivity main = TestApp.signIn();
        expertMessage(1000114, "Hello from Zara");
        RecyclerView rv = inbox(main, 2);
        assertEquals(List.of("Messages"), texts(TestApp.screen(main).requireView().findViewById(R.id.transcripts_title)));
        // Position 0 holds the conversation with the freshest message, ahead of the older one.
        List<String> zara = texts(rv.findViewHolderForAdapterPosition(0).itemView);
        // The row's texts are the failure message, so a failing run shows what the row held.
        assertTrue(zara.toString(), zara.containsAll(List.of("Zara Okafor", "Hello from Zara", "$0.99/min")));
        View luna = rv.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(luna).containsAll(List.of("Luna Rivers", "You are welcome, Dana. Write any time.")));
        // Luna's single-use offer expired long ago
        assertEquals(View.GONE, luna.findViewById(R.id.ll_promotion).getVisibility());

        // The test does not wait for this message until after the pull below.
        expertMessage(1000105, "Any new dreams?");
        View v = TestApp.screen(main).requireView();
        pull(v);
        // The count of three and the new text at position 0 are both required, so the refreshed
        // conversation must sort to the top.
        waitUntil("the new conversation", () -> rv.getAdapter().getItemCount() == 3
                && texts(rv.findViewHolderForAdapterPosition(0).itemView).contains("Any new dreams?"));

        // row finds the list row holding that name, and clicking it opens that conversation.
        row(rv, "Zara Okafor").performClick();
        View conversation = waitForScreen(main, ExpertMessagesFragment.class).requireView();
        waitUntil("the conversation", () -> texts(conversation).containsAll(List.of("Zara Okafor", "Hello from Zara", "$0.99/min")));
    }

    @Test
    public void withoutNetworkTheInboxSaysSoUntilRefreshedOnline() throws Exception {
        MainActivity main = TestApp.signIn();
        // With no messages seeded, the inbox holds only the member's one starting conversation.
        RecyclerView rv = inbox(main, 1);
        View v = TestApp.screen(main).requireView();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online NetworkInfo is kept so the same object can be restored later.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how ConnectivityManager reports no connection, so the pull
        // below runs offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        pull(v);
        // Offline, the refresh swaps the list for the no-connection view and hides the swipe
        // layout.
        assertEquals(View.VISIBLE, v.findViewById(R.id.no_connection_inbox).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.swipe_refresh).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The refresh button sits inside the no-connection view, so tap looks for it there.
        tap(v.findViewById(R.id.no_connection_inbox), R.id.refresh_button);
        waitUntil("the conversations", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, v.findViewById(R.id.no_connection_inbox).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.swipe_refresh).getVisibility());
    }

    @Test
    public void moreConversationsLoadAtTheEndOfTheListAlsoAfterARefresh() throws Exception {
        MainActivity main = TestApp.signIn();
        // with Luna's, one conversation more than a page holds (30)
        for (int id = 1000102; id <= 1000120; id++) expertMessage(id, "Hello");
        // The first loop sends 19 messages and this one sends 11, so 30 new conversations plus the
        // starting one make 31.
        for (int id = 1000901; id <= 1000911; id++) expertMessage(id, "Goodbye");
        // The first load stops at a page of 30.
        RecyclerView rv = inbox(main, 30);
        // Scrolling far past the end brings the last row into view, which leads to the next page
        // being loaded.
        rv.scrollBy(0, 100_000);
        TestApp.idle();
        // The second page holds only the one conversation left over, so the count goes from 30 to
        // 31.
        waitUntil("the second page", () -> rv.getAdapter().getItemCount() == 31);
        pull(TestApp.screen(main).requireView());
        // A pull drops the list back to the first page only.
        waitUntil("the first page", () -> rv.getAdapter().getItemCount() == 30);
        rv.scrollBy(0, 100_000);
        TestApp.idle();
        // A second page after the refresh shows that the pull left the list able to page again.
        waitUntil("the second page again", () -> rv.getAdapter().getItemCount() == 31);
    }

    @Test
    public void aFailedLoadShowsTheNoNetworkViewWithoutTheSpinnerUntilRefreshed() throws Exception {
        MainActivity main = TestApp.signIn();
        // One request to the inbox conversations path is made to fail, so the first load of the
        // inbox fails.
        StandIns.call("POST", "/standin/outage", "{\"path\":\"/Member/InstantMessages/GetInboxConversations\",\"count\":1}");
        // The drawer is opened directly rather than through inbox, which would wait for
        // conversations that do not come.
        TestApp.drawer(main, R.id.menu_messages);
        View v = waitForScreen(main, MessagesFragment.class).requireView();
        waitUntil("the no-network view", () -> v.findViewById(R.id.no_connection_inbox).getVisibility() == View.VISIBLE);
        // After the failure the spinner must be hidden, not left running behind the no-network
        // view.
        assertEquals(View.GONE, v.findViewById(R.id.inbox_progress_bar).getVisibility());

        tap(v.findViewById(R.id.no_connection_inbox), R.id.refresh_button);
        RecyclerView rv = v.findViewById(R.id.messaging_inbox);
        waitUntil("the conversations", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, v.findViewById(R.id.inbox_progress_bar).getVisibility());
    }
}
