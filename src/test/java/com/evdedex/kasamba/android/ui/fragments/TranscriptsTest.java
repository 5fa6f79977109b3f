/*
 * Exercises the session transcripts list and a single transcript page. It covers opening a
 * transcript, caching it in the local database, the advisor button's chat, notify-me and call
 * modes, and paging the list with one failed fetch. Helpers open the list from the drawer and wait
 * for an exact item count, tap a row and wait for the page's button to be filled in, and cut the
 * JVM's outgoing connections by swapping the default ProxySelector. Advisor status and extra
 * sessions are set through StandIns.call before the screens open.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.database.DatabaseManager;
import com.evdedex.kasamba.android.database.TranscriptMetaDataTable;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.types.Transcript;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TranscriptsTest {

    /**
     * Opens the list from the drawer and waits until the adapter holds exactly n items and at
     * least one row is laid out, so rows can be clicked.
     */
    private static ListView transcripts(MainActivity main, int n) {
        TestApp.drawer(main, R.id.menu_transcripts);
        ListView list = TestApp.waitForScreen(main, SessionTranscripts.class).requireView().findViewById(R.id.advisors_transcripts);
        TestApp.waitUntil(n + " transcripts", () -> list.getAdapter() != null && list.getAdapter().getCount() == n && list.getChildCount() > 0);
        return list;
    }

    /** Taps the row at that position; returns the transcript page once the advisor's button shows. */
    private static View open(MainActivity main, ListView list, int position) {
        // getChildAt counts only the rows on screen, so the adapter position is shifted by the
        // first visible position. For example, position 1 with row 0 on top is child 1.
        list.getChildAt(position - list.getFirstVisiblePosition()).performClick();
        View page = TestApp.waitForScreen(main, TranscriptFragment.class).requireView();
        // Both visibility and a non-empty label are required, so the tests that read the label see
        // its final mode.
        TestApp.waitUntil("the advisor's button", () -> page.findViewById(R.id.avatar_button).getVisibility() == View.VISIBLE
                && text(page, R.id.avatar_button).length() > 0);
        return page;
    }

    /**
     * Reads the text of a TextView by id; throws ClassCastException if the view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aTranscriptIsShownAndCachedAndItsChatButtonOpensTheChatFunnel() throws Exception {
        MainActivity main = TestApp.signIn();
        // Opened before any screen runs, so it can be checked at the end that it is still open.
        SQLiteDatabase shared = DatabaseManager.getInstance(main).getReadableDatabase();
        ListView list = transcripts(main, 2);
        View screen = TestApp.waitForScreen(main, SessionTranscripts.class).requireView();
        assertEquals(main.getString(R.string.sessionpageheader), text(screen, R.id.transcripts_title));
        assertEquals("Jasper Quill", ((Transcript) list.getAdapter().getItem(0)).expert.getName());
        // The second item is kept for its session id, which the cache lookups below use.
        Transcript luna = (Transcript) list.getAdapter().getItem(1);
        View page = open(main, list, 1);
        ListView lines = page.findViewById(R.id.transcript_chat_list);
        // Waits until the page's adapter holds the transcript's four lines.
        TestApp.waitUntil("the lines", () -> lines.getAdapter() != null && lines.getAdapter().getCount() == 4);
        assertEquals("Luna Rivers", text(page, R.id.advisor_transcript_title));

        DatabaseManager db = DatabaseManager.getInstance(main);
        TranscriptMetaDataTable header = db.getTranscriptMetaDataTable();
        TestApp.waitUntil("the header stored", () -> header.getTranscriptMDBySessionId(luna.sessionId) != null);
        assertEquals(1000101, header.getTranscriptMDBySessionId(luna.sessionId).expertId);
        // The cached row's Transcripts entry must hold the same four lines shown on the page.
        assertEquals(4, db.getTranscriptTable().getTranscriptBySessionId(luna.sessionId).Transcripts.length());
        // caching did not close the database the rest of the app holds
        assertTrue(shared.isOpen());

        // Luna is available for chat
        TestApp.tap(page, R.id.avatar_button);
        TestApp.waitForScreen(main, HybridFunnelFragment.class);
    }

    @Test
    public void notifyMeForAnOfflineAdvisorAndCallForOneOnThePhoneOnly() throws Exception {
        MainActivity main = TestApp.signIn();
        LingualManager texts = LingualManager.getInstance(main);
        // Sets the advisor's status before the page opens, so its button shows the not-registered
        // notify-me text.
        StandIns.call("POST", "/standin/advisor-status", "{\"expertId\": 1000101, \"status\": 0}");
        View page = open(main, transcripts(main, 2), 1);
        assertEquals(texts.getString("NotifyMeButtonNotRegistered"), text(page, R.id.avatar_button));
        TestApp.tap(page, R.id.avatar_button);
        TestApp.waitUntil("notify-me registered", () -> text(page, R.id.avatar_button).equals(texts.getString("NotifyMeButtonRegistered")));
        // the stand-in tells the member once the advisor is back
        StandIns.call("POST", "/standin/advisor-status", "{\"expertId\": 1000101, \"status\": 5}");
        // After the status changes again, the event log must contain an
        // ExpertAvailabilityNotification.
        assertTrue(StandIns.call("GET", "/standin/events", null).contains("ExpertAvailabilityNotification"));

        // The page is reopened from the list, so the button is read again with the new status.
        View phone = open(main, transcripts(main, 2), 1);
        assertEquals(main.getString(R.string.title_call_now), text(phone, R.id.avatar_button));
        TestApp.tap(phone, R.id.avatar_button);
        // The funnel opened from this button must carry is_voice set to true in its arguments.
        assertTrue(TestApp.waitForScreen(main, HybridFunnelFragment.class).requireArguments().getBoolean("is_voice"));
    }

    /** The host's part: connections to the servers fail until the network is back. */
    private static void network(boolean up) throws IOException {
        if (up) {
            ProxySelector.setDefault(SYSTEM_PROXIES);
            return;
        }
        int port;
        // Port 0 lets the system choose a free port, and closing the socket at once leaves nothing
        // listening on it.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(nowhere);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
    }

    /**
     * Captured when the class loads, before network(false) ever replaces it, so network(true) can
     * put it back.
     */
    private static final ProxySelector SYSTEM_PROXIES = ProxySelector.getDefault();

    @Test
    public void theListComesInPagesAndAFailedPageIsRetriedOnlyUntilItArrives() throws Exception {
        MainActivity main = TestApp.signIn();
        // With the two sessions the other tests list, 79 more give 81 in all, so a third page
        // exists beyond the two checked here.
        for (int i = 0; i < 79; i++) {
            StandIns.call("POST", "/standin/session", "{\"email\": \"dana@example.com\", \"expertId\": 1000103, \"transcript\": [[\"m\", \"hi " + i + "\"]]}");
        }
        // The first page holds 40 items.
        ListView list = transcripts(main, 40);
        // the scroll bar's fading never ends on Robolectric's frame clock
        list.setVerticalScrollBarEnabled(false);
        network(false);
        try {
            // Scrolling to item 25 asks for the next page while connections fail; the wait ends at
            // the first SCROLL_NETWORK log line.
            list.setSelection(25);
            TestApp.waitUntil("the next page to fail", () -> !ShadowLog.getLogsForTag("SCROLL_NETWORK").isEmpty());
        } finally {
            network(true);
        }
        // fetched again with the network back, and then no more retries: the third page waits for a scroll
        TestApp.waitUntil("the second page", () -> list.getAdapter().getCount() >= 80);
        // Six seconds of wall-clock time give any further retry time to show up; the count must
        // still be exactly 80 after them.
        long until = System.currentTimeMillis() + 6_000;
        TestApp.waitUntil("six seconds", () -> System.currentTimeMillis() > until);
        assertEquals(80, list.getAdapter().getCount());
    }
}
