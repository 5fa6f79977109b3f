/*
 * Drives a signed-in member's account screen, opened from the drawer or from a deep link. It
 * checks the balance, the sessions and transactions lists, a cancelled session's details and
 * transcript, offline reuse of loaded rows, and paging as the lists scroll. The private helpers
 * share one pattern: find a view by id under a root, then wait until its data have arrived before
 * reading it. The paging tests seed extra sessions through StandIns.call before the screen is
 * opened, so the first load already includes them.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.types.TranscriptChat;
import com.evdedex.kasamba.android.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    /**
     * Opens the screen from the drawer item and returns its root once the fragment is showing. It
     * is used both for the first open and to reopen the screen after the network is cut.
     */
    private static View openAccountActivity(MainActivity main) {
        TestApp.drawer(main, R.id.account_activityLL);
        return TestApp.waitForScreen(main, AccountFragment.class).requireView();
    }

    /** The list under root with that id once it shows n rows. */
    private static RecyclerView rows(View root, int id, int n) {
        RecyclerView list = root.findViewById(id);
        // The wait is on the adapter's count, not on laid-out children. The idle step that follows
        // comes before callers look up view holders by position, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out yet.
        TestApp.waitUntil(n + " rows", () -> list.getAdapter().getItemCount() == n);
        TestApp.idle();
        return list;
    }

    /**
     * The bounds are in the child's parent coordinates, so two children of the same row can be
     * compared with Rect.intersects.
     */
    private static Rect bounds(View row, int id) {
        View view = row.findViewById(id);
        return new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceSessionsAndACancelledSessionsDetailsAndTranscript() throws Exception {
        View account = openAccountActivity(TestApp.signIn());
        // The balance text is empty until loaded, so the test waits for any text before checking
        // the exact sum: 80 in deposits less 62.83 in charged sessions gives 17.17, with the
        // refunded 1.99 netting out.
        TestApp.waitUntil("the balance", () -> text(account, R.id.total_balance).length() > 0);
        // deposits 50 + 30, sessions 26.91 + 35.92, the cancelled one's 1.99 refunded
        assertEquals("$17.17", text(account, R.id.total_balance));
        assertEquals(View.GONE, account.findViewById(R.id.coupon_balance).getVisibility());

        RecyclerView sessions = rows(account, R.id.recyclerViewSessions, 3);
        // Position 0 holds the cancelled session; its date text is kept so the details page can be
        // checked against it.
        View cancelled = sessions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Chat session with\nJasper Quill", text(cancelled, R.id.session_advisor_name_or_call_number));
        assertEquals(View.GONE, cancelled.findViewById(R.id.session_price).getVisibility());
        assertEquals("$35.92", text(sessions.findViewHolderForAdapterPosition(1).itemView, R.id.session_price));

        String when = text(cancelled, R.id.session_date_time);
        cancelled.performClick();
        // The cast relies on the account view having been inflated with MainActivity as its
        // context.
        MainActivity main = (MainActivity) account.getContext();
        View details = TestApp.waitForScreen(main, SessionDetailsPage.class).requireView();
        // The details section stays hidden until the session loads. The fee checked is the
        // cancelled session's original 1.99, although its list row showed no price.
        TestApp.waitUntil("the session as it was before it was cancelled",
                () -> details.findViewById(R.id.sessionn_details).getVisibility() == View.VISIBLE);
        assertEquals("$1.99", text(details, R.id.final_fee));
        assertEquals(when, text(details, R.id.session_date));
        assertEquals(View.VISIBLE, details.findViewById(R.id.session_cancelled).getVisibility());

        // Opening the reading leads to the transcript list, whose adapter may still be null, hence
        // the null check before counting two lines.
        TestApp.tap(details, R.id.view_reading);
        ListView lines = TestApp.waitForScreen(main, TranscriptFragment.class).requireView().findViewById(R.id.transcript_chat_list);
        TestApp.waitUntil("the transcript", () -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
        assertEquals("I keep dreaming about water.", ((TranscriptChat) lines.getAdapter().getItem(0)).text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void transactionsLinkOpensTheirTabAndOfflineBothTabsShowWhatWasCached() throws Exception {
        // The member is signed in first; the deep link then opens the account screen on the
        // transactions tab, which is page index 1 of the pager.
        TestApp.signIn();
        MainActivity main = TestApp.launch(Uri.parse("advisors://accountactivity/transactions"));
        View account = TestApp.waitForScreen(main, AccountFragment.class).requireView();
        assertEquals(1, ((ViewPager) account.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView txs = rows(account, R.id.transactions_list, 6);
        // Both lists are loaded while online, so each tab has rows to show once the network is
        // gone.
        rows(account, R.id.recyclerViewSessions, 3);
        // The newest transaction's texts, joined into one string, are compared later with what the
        // offline screen shows.
        String newest = TestApp.texts(txs.findViewHolderForAdapterPosition(0).itemView).toString();
        // the refund's long text and its balance both read
        View refund = txs.findViewHolderForAdapterPosition(0).itemView;
        // Non-overlapping bounds mean the long type label leaves the balance readable; this needs
        // the real text widths that native graphics mode gives.
        assertFalse(Rect.intersects(bounds(refund, R.id.transaction_type), bounds(refund, R.id.transaction_balance)));

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported by the ConnectivityManager shadow, leaving for another
        // screen and reopening makes the account screen load again while offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        TestApp.drawer(main, R.id.menu_my_advisors);
        View offline = openAccountActivity(main);
        rows(offline, R.id.recyclerViewSessions, 3);
        // a tap on the second tab shows the cached transactions, newest first
        tapTab(offline, 1);
        assertEquals(1, ((ViewPager) offline.findViewById(R.id.pager)).getCurrentItem());
        txs = rows(offline, R.id.transactions_list, 6);
        assertEquals(newest, TestApp.texts(txs.findViewHolderForAdapterPosition(0).itemView).toString());
    }

    /** Scrolls the list down as the member would until it holds n rows. */
    private static void scrollUntil(RecyclerView list, int n) {
        // Takes at most 300 steps of 40 pixels, with an idle step after each so the next page can
        // load. It stops early at n rows and then asserts exactly n, so a list that grows past n
        // also fails.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() < n; i++) {
            list.scrollBy(0, 40);
            TestApp.idle();
        }
        assertEquals(n, list.getAdapter().getItemCount());
    }

    private static void tapTab(View account, int index) {
        ((ViewGroup) ((ViewGroup) account.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index).performClick();
        TestApp.idle();
    }

    @Test
    public void sessionsComeInPagesOfFortyAndTransactionsInTheServersPagesAsTheListsScroll() throws Exception {
        MainActivity main = TestApp.signIn();
        // The 42 new sessions plus the 3 seeded ones give 45, so a first page of 40 leaves 5 for
        // the second page.
        for (int i = 0; i < 42; i++) {
            StandIns.call("POST", "/standin/session", "{\"email\": \"dana@example.com\", \"expertId\": 1000103, \"minutes\": 2}");
        }
        View account = openAccountActivity(main);
        // The first page must hold exactly 40 rows before scrolling brings in the remaining 5.
        scrollUntil(rows(account, R.id.recyclerViewSessions, 40), 45);
        // the seeded 6 and a charge for each new session but the first, whose minutes were free
        tapTab(account, 1);
        // The first transactions page holds 20 rows; scrolling must reach 6 + 41 = 47.
        scrollUntil(rows(account, R.id.transactions_list, 20), 47);
    }

    @Test
    public void oneBigScrollPastTheMiddleOfFortySessionsLoadsTheNextPage() throws Exception {
        MainActivity main = TestApp.signIn();
        for (int i = 0; i < 42; i++) {
            StandIns.call("POST", "/standin/session", "{\"email\": \"dana@example.com\", \"expertId\": 1000103, \"minutes\": 2}");
        }
        // This gives the same 45 sessions as above, with only the first 40 loaded before the jump.
        RecyclerView sessions = rows(openAccountActivity(main), R.id.recyclerViewSessions, 40);
        // one fling: the first visible row goes from 0 to well past 20 at once
        sessions.scrollBy(0, 1 << 20);
        TestApp.waitUntil("the next page", () -> sessions.getAdapter().getItemCount() == 45);
    }
}
