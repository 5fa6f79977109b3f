/*
 * Exercises the pre-chat funnel, a WebView page hosted by HybridFunnelFragment, from both sides.
 * The first test pulls the form out of the page data the WebView was given, posts it over HTTP
 * itself as the page would, and checks the redirect. The second fires page events through the
 * registered JavaScript bridge and checks which screen follows. openFunnel, event and startChat
 * are public so other tests can reach the funnel and the chat the same way: openFunnel first, then
 * event calls against the fragment it returns.
 */
package com.evdedex.kasamba.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HybridFunnelTest {
    /**
     * The advisor id used in the redirect check and in the startChat event.
     */
    public static final int JASPER = 1000105;

    @Test
    public void funnelPostsTheMembersFormAndStartChatOpensTheChat() throws Exception {
        MainActivity main = TestApp.signIn();
        HybridFunnelFragment funnel = openFunnel(main, "Jasper Quill");
        // The HTML the fragment passed to loadDataWithBaseURL, as recorded by the Robolectric
        // shadow.
        String page = shadowOf((WebView) funnel.requireView().findViewById(R.id.hybridFunnelView)).getLastLoadDataWithBaseURL().data;
        // The form's action must equal the configured navigation URL; the pattern expects
        // single-quoted attributes.
        Matcher action = Pattern.compile("action='([^']*)'").matcher(page);
        assertTrue(action.find());
        assertEquals(ConfigurationManager.getInstance().getWebViewNavigationUrl(), action.group(1));
        Map<String, String> form = new LinkedHashMap<>();
        // Captures each input's name and its value, quoted or bare. Quoted values have &amp;
        // turned back into &, and the LinkedHashMap keeps the fields in page order for the post
        // body.
        Matcher in = Pattern.compile("name='(\\w+)' value=(?:'([^']*)'|(\\S+))").matcher(page);
        while (in.find()) form.put(in.group(1), in.group(2) != null ? in.group(2).replace("&amp;", "&") : in.group(3));
        // The token field must carry the member's refresh token.
        assertEquals(ProfileManager.getInstance().getRefreshToken(), form.get("token"));

        // the host's part: the page submits the form; the stand-in signs the member in and sends the page to the
        // session selector for the advisor
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read directly.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        StringJoiner body = new StringJoiner("&");
        // Values are form-encoded as UTF-8 and joined with &, the same body a browser form submit
        // sends.
        form.forEach((k, v) -> body.add(k + "=" + URLEncoder.encode(v, StandardCharsets.UTF_8)));
        try (OutputStream o = post.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        // The Location must start with the session selector for this advisor, with its id,
        // category and encoded name; the header itself serves as the failure message.
        assertTrue(post.getHeaderField("Location"), post.getHeaderField("Location").startsWith(
                "https://touch.site.example/pages/session-selector.aspx?ExpID=" + JASPER + "&CatID=10011&isPhone=false&ExpName=Jasper%20Quill"));

        ChatFragment chat = startChat(main, funnel, JASPER);
        assertTrue(TestApp.texts(chat.requireView()).contains("Jasper Quill"));
    }

    @Test
    public void pageEventsLeaveTheFunnelAndGooglePayIsAnsweredUnpaid() throws Exception {
        MainActivity main = TestApp.signIn();
        // Each closing event sends the member back to My Advisors, the screen openFunnel needs as
        // its starting point.
        event(openFunnel(main, "Jasper Quill"), "CloseSuccessFully", "");
        TestApp.waitForScreen(main, MyExpertsFragment.class);
        event(openFunnel(main, "Jasper Quill"), "CloseWithError", "");
        TestApp.waitForScreen(main, MyExpertsFragment.class);
        event(openFunnel(main, "Jasper Quill"), "GoHomePage", "");
        TestApp.waitForScreen(main, MyExpertsFragment.class);

        HybridFunnelFragment funnel = openFunnel(main, "Jasper Quill");
        // A minimal payment request with an API version and a total; the answer comes back to the
        // page as evaluated JavaScript.
        event(funnel, "GooglePayButtonClicked", "{\"apiVersion\":2,\"transactionInfo\":{\"totalPrice\":\"25.00\",\"currencyCode\":\"USD\"}}");
        WebView web = funnel.requireView().findViewById(R.id.hybridFunnelView);
        // getLastEvaluatedJavascript stays null until the fragment calls back into the page.
        TestApp.waitUntil("the page to hear of the rejected payment", () -> shadowOf(web).getLastEvaluatedJavascript() != null);
        // Google Pay can't be had: its stand-in answers API_NOT_CONNECTED (17)
        assertEquals("javascript:androidGPayRejectPayment(17)", shadowOf(web).getLastEvaluatedJavascript());

        // After the rejected payment, the same funnel still handles events, here opening the
        // wallet.
        event(funnel, "OpenWallet", "");
        TestApp.waitForScreen(main, MyWalletFragment.class);
    }

    /** From My Advisors, taps the advisor's chat button and returns the pre-chat funnel. */
    public static HybridFunnelFragment openFunnel(MainActivity main, String advisor) {
        View home = TestApp.waitForScreen(main, MyExpertsFragment.class).requireView();
        // Waits until a TextView whose text equals the advisor's name is in the list.
        TestApp.waitUntil(advisor + " in the list", () -> find(home, advisor) != null);
        View row = find(home, advisor);
        while (row.findViewById(R.id.tv_expert_state_button) == null) row = (View) row.getParent();
        TestApp.tap(row, R.id.tv_expert_state_button);
        return TestApp.waitForScreen(main, HybridFunnelFragment.class);
    }

    /** The page's event, as its script hands it to the registered bridge object (on the bridge's own thread). */
    public static void event(HybridFunnelFragment funnel, String name, String json) throws Exception {
        // The bridge registered under interfaceObject, as the shadow recorded it; the cast fails
        // if some other object is registered there.
        HybridFunnelFragment.WebInterface bridge = (HybridFunnelFragment.WebInterface)
                shadowOf((WebView) funnel.requireView().findViewById(R.id.hybridFunnelView)).getJavascriptInterface("interfaceObject");
        Throwable[] failure = new Throwable[1];
        // handleEvent runs on a separate thread, not the main thread. join waits for it, and any
        // throwable is rethrown here so the test fails instead of losing the error on the other
        // thread.
        Thread t = new Thread(() -> {
            try {
                bridge.handleEvent(name, json);
            } catch (Throwable e) {
                failure[0] = e;
            }
        }, "JavaBridge");
        t.start();
        t.join();
        if (failure[0] != null) throw new AssertionError(failure[0]);
        // The idle step lets main-thread work queued by the handler run before the caller checks
        // screens.
        TestApp.idle();
    }

    /** The page's startChat event for the advisor, with the chat server's address and the member's token. */
    public static ChatFragment startChat(MainActivity main, HybridFunnelFragment funnel, int expertId) throws Exception {
        // The JSON mirrors the page's startChat payload: ids as strings, a paid-session count, and
        // connection data holding the chat host and the member's access token.
        event(funnel, "startChat", "{\"ExpertID\":\"" + expertId + "\",\"MemberID\":\"" + PrefsManager.getInstance(main).getMemberId()
                + "\",\"CatID\":\"10011\",\"MemberPaidSessionsCount\":2,\"connectionData\":{\"HostName\":\"https://chat.service.example\","
                + "\"ApplicationSecureParamsToken\":\"" + ProfileManager.getInstance().getAccessToken() + "\"}}");
        return TestApp.waitForScreen(main, ChatFragment.class);
    }

    /**
     * A depth-first search for a TextView whose text equals the given string; it returns the first
     * match, or null when there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
