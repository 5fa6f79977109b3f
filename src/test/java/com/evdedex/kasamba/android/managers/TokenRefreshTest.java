/*
 * Checks that access tokens marked expired on the StandIns server get renewed in two cases: when
 * the app starts again in a new process, and when the inbox request is refused. In both cases the
 * new token must be written to the token preferences. assertStored decrypts the stored value with
 * MyCrypt and compares it with ProfileManager's token. refreshes counts "/oauth/loginfortoken"
 * lines in the StandIns log, ignoring case, so a test can show that exactly one refresh was made.
 */
package com.evdedex.kasamba.android.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.View;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.StandIns;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.utils.MyCrypt;

import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void anExpiredAccessTokenIsRefreshedWhenTheAppStartsAgain() throws Exception {
        TestApp.signIn();
        // Kept to show that the token in use afterwards is a different one.
        String old = ProfileManager.getInstance().getAccessToken();
        StandIns.call("POST", "/standin/expire-tokens", null);
        // the app's process ends and it starts again from its launcher
        TestApp.newProcess();
        MainActivity main = TestApp.launch(null);
        // The session counts as restored once the activity reports the refresh and ProfileManager
        // holds a user.
        TestApp.waitUntil("the session restored", () -> main.isRefreshed && ProfileManager.getInstance().mUser != null);
        assertNotEquals(old, ProfileManager.getInstance().getAccessToken());
        assertStored(main);
    }

    @Test
    public void aRefusedTokenOnTheInboxIsRefreshedStoredAndTheRequestRetried() throws Exception {
        MainActivity main = TestApp.signIn();
        String old = ProfileManager.getInstance().getAccessToken();
        StandIns.call("POST", "/standin/expire-tokens", null);
        // Counted before the inbox opens, so only refreshes caused by that request are compared.
        long before = refreshes();
        TestApp.drawer(main, R.id.menu_messages);
        View inbox = TestApp.waitForScreen(main, MessagesFragment.class).requireView();
        // The progress bar going away marks the inbox request as finished, after the refresh and
        // the retry.
        TestApp.waitUntil("the inbox", () -> inbox.findViewById(R.id.inbox_progress_bar).getVisibility() == View.GONE);
        assertNotEquals(old, ProfileManager.getInstance().getAccessToken());
        assertStored(main);
        // One refused request leads to exactly one refresh.
        assertEquals(before + 1, refreshes());
    }

    private static void assertStored(MainActivity main) throws Exception {
        TestApp.waitUntil("the new token stored", () -> {
            try {
                // A missing stored token reads as the empty string before decrypting. Any decrypt
                // exception becomes an AssertionError, so it fails the test.
                return ProfileManager.getInstance().getAccessToken().equals(MyCrypt.getInstance().decrypt(main.getSharedPreferences(
                        ProfileManager.TOKEN_PREFS, Context.MODE_PRIVATE).getString(ProfileManager.ACCESS_TOKEN, "")));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static long refreshes() throws Exception {
        // Reads the whole log each call, so the count includes every request logged so far, not
        // only this test's.
        return Files.readAllLines(StandIns.log()).stream()
                .filter(l -> l.toLowerCase(Locale.ROOT).contains("/oauth/loginfortoken")).count();
    }
}
