/*
 * Plays the advisor's side of a native chat against the server behind StandIns while the app plays
 * the member. open signs in, starts a chat through the hybrid funnel for the advisor in expert,
 * and waits until a session id exists and the connecting layout is gone; it then stores that id in
 * session. advisor posts events for that session, state and memberMessages read back what the
 * server saw, and rows reads the bubbles on screen. Each test therefore alternates server-side
 * events with waits on the fragment. The fields are per test: expert must be set before open, and
 * session must be refreshed whenever a new chat starts.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.fragments.HybridFunnelTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The native chat, from the funnel's startChat event, against the chat stand-in; the test plays the advisor. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {
    /**
     * Id of the second advisor, used by the test that sets expert to it before calling open.
     */
    private static final int ORION = 1000102;
    /**
     * Filled in by open; null until then.
     */
    private MainActivity main;
    private ChatFragment chat;
    /**
     * Kept as text but spliced unquoted into JSON bodies and query strings, so it must hold a
     * numeric id.
     */
    private String session;
    /**
     * open passes this to the funnel and advisor sends it with each event, so a test that changes
     * it must do so before open.
     */
    private int expert = HybridFunnelTest.JASPER;

    @Test
    public void memberChatsWithTheAdvisorUntilTheAdvisorLeaves() throws Exception {
        open("Jasper Quill");
        // The escaped \n becomes a newline in the JSON sent, and the newline completes the
        // advisor's bubble.
        advisor("text", "\"text\":\"Hello Dana\\n\"");
        TestApp.waitUntil("the advisor's text", () -> rows().contains("Hello Dana"));
        TestApp.type(chat.requireView(), R.id.inbox_text, "How is my week?");
        // A real down/up pair, so the send button goes through its own touch handling instead of a
        // direct performClick.
        touch(chat.requireView().findViewById(R.id.send_btn));
        // The server stores the member's text with a trailing newline, the same framing the
        // advisor's events use.
        TestApp.waitUntil("the member's text at the server", () -> memberMessages().contains("\"text\":\"How is my week?\\n\""));
        // Typing and typing-cancelled notices reach the server on their own as well as the text.
        assertTrue(memberMessages().contains("\"kind\":\"typing\""));
        assertTrue(memberMessages().contains("\"kind\":\"typingCancelled\""));
        assertTrue(rows().contains("How is my week?"));

        // Close reason 4 is paired with the "advisor left" message below; reason 5 is paired with
        // connection issues in the reconnect test.
        advisor("close", "\"reason\":4");
        AlertDialog ended = dialog("Your session ended because the advisor left the chat room.");
        // The input is already disabled while the closing dialog is still up.
        assertFalse(chat.requireView().findViewById(R.id.inbox_text).isEnabled());
        ended.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil("the rating form", () -> chat.requireView().findViewById(R.id.rating_bar) != null);
        // After a closed session, the state button offers to reconnect.
        assertEquals("Reconnect", ((TextView) chat.requireView().findViewById(R.id.changeStateBtn)).getText().toString());
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        open("Jasper Quill");
        View send = chat.requireView().findViewById(R.id.send_btn);
        // Two inputs made only of spaces and newlines; each must leave send disabled, and a touch
        // on the disabled button must send nothing.
        for (String blank : new String[]{"   ", "\n \n"}) {
            TestApp.type(chat.requireView(), R.id.inbox_text, blank);
            assertFalse(send.isEnabled());
            touch(send);
        }
        TestApp.type(chat.requireView(), R.id.inbox_text, "Thanks");
        touch(send);
        TestApp.waitUntil("the text at the server", () -> memberMessages().contains("\"kind\":\"text\""));
        // No message consisting of a lone newline reached the server.
        assertFalse(memberMessages().contains("\"text\":\"\\n\""));
        // Counts occurrences by splitting: one text message cuts the log into 2 pieces, and 2 - 1
        // = 1.
        assertEquals(1, memberMessages().split("\"kind\":\"text\"").length - 1);
    }

    @Test
    public void advisorsStreamIsEditedAndSplitIntoBubbles() throws Exception {
        open("Jasper Quill");
        // In the JSON, \b is a backspace. "x" is erased by the first one, and "Hi Dna" loses its
        // last two letters before "ana" is appended. Each \n closes a bubble, so two text bubbles
        // result and "x" never shows.
        advisor("text", "\"text\":\"x\\bHi Dna\\b\\bana\\nSecond\\n\"");
        advisor("system", "\"text\":\"Jasper is shuffling the cards\"");
        // The system line is posted last, so the test waits for it and only then reads the text
        // bubbles.
        TestApp.waitUntil("the system line", () -> rows().contains("Jasper is shuffling the cards"));
        List<String> rows = rows();
        // The second bubble sits directly after the first in the list.
        assertEquals("Second", rows.get(rows.indexOf("Hi Dana") + 1));
        assertFalse(rows.contains("x"));
    }

    @Test
    public void bubbleErasedByTheAdvisorLeavesTheListAndTheNextOneShows() throws Exception {
        open("Jasper Quill");
        RecyclerView list = chat.requireView().findViewById(R.id.text_messages);
        // No trailing newline, so the bubble stays open and a later backspace can still edit it.
        advisor("text", "\"text\":\"x\"");
        TestApp.waitUntil("the advisor's bubble", () -> rows().contains("x"));
        int shown = list.getAdapter().getItemCount();
        // A lone backspace erases the open bubble's only character; the whole item leaves the
        // adapter, not just its text.
        advisor("text", "\"text\":\"\\b\"");
        TestApp.waitUntil("the bubble erased", () -> list.getAdapter().getItemCount() == shown - 1);
        // Attached children can lag behind the adapter; rows() reads children, so it waits for
        // them to match before checking that "x" is gone.
        TestApp.waitUntil("the rows to match the items", () -> list.getChildCount() == list.getAdapter().getItemCount());
        assertFalse(rows().contains("x"));
        advisor("text", "\"text\":\"Next\\n\"");
        // texts(list) looks at every text in the list rather than only row_text views.
        TestApp.waitUntil("the next bubble shown", () -> TestApp.texts(list).contains("Next"));
    }

    @Test
    public void freeMinutesFeeChangeHireThenTheMemberEndsAndRates() throws Exception {
        open("Jasper Quill");
        LingualManager texts = LingualManager.getInstance(main);
        // A free-minutes event of 3 minutes shows the localized free-minutes message as its own
        // row.
        advisor("freeMinutes", "\"minutes\":3");
        advisor("text", "\"text\":\"Welcome\\n\"");
        TestApp.waitUntil("the free minutes", () -> rows().contains(texts.getString("nativeChat3FMStartedMessage")));
        // A fee event without a fee value, then one with 2.5, which shows formatted with two
        // decimals as "2.50".
        advisor("fee", "");
        advisor("fee", "\"fee\":2.5");
        TestApp.waitUntil("the new fee", () -> rows().stream().anyMatch(r -> r.startsWith(texts.getString("nativeChatExpertChangedFeeMessage1")) && r.contains("2.50")));
        // Exactly one fee-change row, so the valueless fee event added none.
        assertEquals(1, rows().stream().filter(r -> r.startsWith(texts.getString("nativeChatExpertChangedFeeMessage1"))).count());
        advisor("hire", "");
        TestApp.waitUntil("the paid session", () -> rows().contains(texts.getString("nativeChatPaidSessionStartedMessage")));
        // After the hire event, the server also marks the session as paid.
        assertTrue(state().get("paid").getAsBoolean());

        // During a live chat the state button asks to hang up; confirming ends the session from
        // the member's side.
        TestApp.tap(chat.requireView(), R.id.changeStateBtn);
        dialog(texts.getString("nativeChatHangUpDialog")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil("the rating form", () -> chat.requireView().findViewById(R.id.rating_bar) != null);
        // Closure reason 0 is what the server records when the member hangs up.
        assertEquals(0, state().get("closureReason").getAsInt());
        ViewGroup stars = chat.requireView().findViewById(R.id.rating_bar);
        // A touch just inside the fifth star's left edge selects five stars, which the review at
        // the server later shows as a rating of 5.
        touch(stars, stars.getChildAt(4).getLeft() + 1);
        TestApp.type(chat.requireView(), R.id.review_et, "Spot on about the new job");
        TestApp.tap(chat.requireView(), R.id.send_feedback_btn);
        // The review is polled from the advisor's public reviews until the text arrives.
        TestApp.waitUntil("the review at the server", () -> call("GET", "/expert/reviews?expertId=" + expert).contains("Spot on about the new job"));
        assertTrue(call("GET", "/expert/reviews?expertId=" + expert).contains("\"Rating\":5"));
    }

    @Test
    public void hireBeforeAnyFeeBeginsThePaidSessionAndMakesTheAdvisorAFavourite() throws Exception {
        // Switched before open so the funnel and every advisor event use the second advisor.
        expert = ORION;
        open("Orion Vale");
        advisor("hire", "");
        TestApp.waitUntil("the paid session", () -> rows().contains(LingualManager.getInstance(main).getString("nativeChatPaidSessionStartedMessage")));
        // My Advisors puts the latest contact first: a favourite added now goes before Jasper's session of 20 days ago
        TestApp.waitUntil("Orion first in My Advisors", () -> myAdvisors().indexOf("\"Id\":" + ORION) < myAdvisors().indexOf("\"Id\":" + HybridFunnelTest.JASPER));
    }

    @Test
    public void fundsDepletedOnHireOffersTheWallet() throws Exception {
        open("Jasper Quill");
        // A fee of 100 is set before hiring so that the hire cannot be paid.
        advisor("fee", "\"fee\":100");
        advisor("hire", "");
        TestApp.waitUntil("the add-funds offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.goto_refill) != null);
        // The server records closure reason 3 for the session that could not be paid.
        assertEquals(3, state().get("closureReason").getAsInt());
        // The offer's button leads to the wallet screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.goto_refill).performClick();
        TestApp.waitForScreen(main, MyWalletFragment.class);
    }

    @Test
    public void lostSocketReconnectsToTheSameChatAndReconnectStartsANewOne() throws Exception {
        open("Jasper Quill");
        // Drops the member's socket at the server for this session; the advisor's next text is
        // sent while it is down.
        call("POST", "/standin/chat/drop", "{\"sessionId\":" + session + "}");
        advisor("text", "\"text\":\"Are you still there?\\n\"");
        TestApp.waitUntil("the text sent while the socket was down", () -> rows().contains("Are you still there?"));
        // After the text shows, the server sees the member connected again on the same session.
        assertTrue(state().get("connected").getAsBoolean());

        advisor("close", "\"reason\":5");
        dialog("Your session ended because the advisor had connection issues.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.waitUntil("the rating form", () -> chat.requireView().findViewById(R.id.rating_bar) != null);
        // Keeps the first session's id so the new chat can be told apart from it.
        String first = session;
        TestApp.tap(chat.requireView(), R.id.changeStateBtn);
        // Reconnect starts a new session, so the wait needs both a different id and the connecting
        // layout gone.
        TestApp.waitUntil("a new chat", () -> !first.equals(KserverSessionInfo.getInstance().getSessionId()) && online());
        // From here state() and advisor() must address the new session.
        session = KserverSessionInfo.getInstance().getSessionId();
        assertTrue(state().get("connected").getAsBoolean());
        // The new chat's list holds nothing from the previous one.
        assertFalse(rows().contains("Are you still there?"));
    }

    private void open(String advisor) throws Exception {
        // Each call signs in and starts from a new activity.
        main = TestApp.signIn();
        chat = HybridFunnelTest.startChat(main, HybridFunnelTest.openFunnel(main, advisor), expert);
        // Both conditions are needed: the id alone can exist while the fragment is still
        // connecting.
        TestApp.waitUntil("the chat to start", () -> KserverSessionInfo.getInstance().getSessionId() != null && online());
        session = KserverSessionInfo.getInstance().getSessionId();
    }

    private boolean online() {
        // The chat counts as online once the connecting overlay is gone.
        return chat.requireView().findViewById(R.id.connecting_layout).getVisibility() == View.GONE;
    }

    private void advisor(String action, String more) throws Exception {
        // Builds the event body, appending more after a comma only when it is non-empty.
        // advisor("hire", "") sends {"sessionId":N,"expertId":E,"action":"hire"}, and
        // advisor("fee", "\"fee\":2.5") adds ,"fee":2.5. more is inserted as raw JSON, not
        // escaped.
        call("POST", "/standin/chat/advisor", "{\"sessionId\":" + session + ",\"expertId\":" + expert + ",\"action\":\"" + action + "\""
                + (more.isEmpty() ? "" : "," + more) + "}");
    }

    private JsonObject state() {
        // Scans every session the server lists and returns the one whose id, read as text, equals
        // session.
        for (JsonElement e : JsonParser.parseString(call("GET", "/standin/chat/sessions")).getAsJsonArray()) {
            if (e.getAsJsonObject().get("sessionId").getAsString().equals(session)) return e.getAsJsonObject();
        }
        // Reached when the server lists no such session.
        throw new AssertionError("no chat " + session);
    }

    private String memberMessages() {
        return call("GET", "/standin/chat/member-messages?sessionId=" + session);
    }

    private static String call(String method, String path) {
        return call(method, path, null);
    }

    private static String call(String method, String path, String json) {
        // Any failure becomes an AssertionError, so callers need no throws clause and a failed
        // call fails the test.
        try {
            return StandIns.call(method, path, json);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** My Advisors as the server gives it to the member. */
    private static String myAdvisors() {
        try {
            // Posts an empty JSON object with the access token currently held by ProfileManager,
            // so the list is the signed-in member's, and returns the raw body.
            HttpURLConnection c = (HttpURLConnection) new URL("https://native.service.example/Pages/MyExperts").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + ProfileManager.getInstance().getAccessToken());
            try (OutputStream o = c.getOutputStream()) {
                o.write("{}".getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the chat's rows on screen. */
    private List<String> rows() {
        // Reads only the children attached to the list, so items scrolled out of view are not
        // included.
        RecyclerView list = chat.requireView().findViewById(R.id.text_messages);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.row_text);
            // Rows without a row_text view are skipped.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** A finger's tap (a disabled view takes it without a click). */
    private static void touch(View v) {
        // Taps at the horizontal centre.
        touch(v, v.getWidth() / 2f);
    }

    private static void touch(View v, float x) {
        long t = SystemClock.uptimeMillis();
        // Down at t and up 50 ms later, both at mid-height, dispatched straight to the view. A
        // disabled view consumes them without a click.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, v.getHeight() / 2f, 0));
        // Lets work posted by the click run before the caller checks its effects.
        TestApp.idle();
    }

    private static AlertDialog dialog(String message) {
        // Matches only a showing AlertDialog whose message view holds exactly that text, so a
        // different or stale dialog keeps it waiting.
        TestApp.waitUntil("a dialog saying " + message, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing() && d.findViewById(android.R.id.message) != null
                    && ((TextView) d.findViewById(android.R.id.message)).getText().toString().equals(message);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
