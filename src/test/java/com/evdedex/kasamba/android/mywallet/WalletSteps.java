package com.evdedex.kasamba.android.mywallet;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.TestApp;
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletFragment;
import com.evdedex.kasamba.android.ui.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

/** Steps the wallet tests share: the wallet from the drawer, the web view's host part (browser and bridge), toasts. */
public final class WalletSteps {

    private WalletSteps() {
    }

    /** Signs the seeded member in and opens the wallet from the drawer; returns once balance and cards show. */
    public static MainActivity openWallet() throws Exception {
        MainActivity main = TestApp.signIn();
        TestApp.drawer(main, R.id.menu_wallet);
        View wallet = TestApp.waitForScreen(main, MyWalletFragment.class).requireView();
        TestApp.waitUntil("the wallet's balance and cards", () -> text(wallet, R.id.user_balance).length() > 0
                && !rows(wallet, R.id.cards_list).isEmpty());
        return main;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of each row of a list, as its adapter binds them (all rows, not only those the screen fits). */
    @SuppressWarnings("unchecked")
    public static List<String> rows(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            out.add(String.join(" ", TestApp.texts(row.itemView)));
        }
        return out;
    }

    /** Whether the wallet showed that success or failure toast (its toasts carry their own view). */
    public static boolean toast(boolean success, String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView v = t.getView() == null ? null : t.getView().findViewById(success ? R.id.funds_success_txt : R.id.funds_failure_txt);
            if (v != null && v.getText().toString().equals(text)) return true;
        }
        return false;
    }

    /** The page's event reaches the bridge object the app registered, on the web view's own thread. */
    public static void pageEvent(WebView web, String event, String arg) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("interfaceObject");
        Method handle = bridge.getClass().getMethod("handleEvent", String.class, String.class);
        Exception[] failed = new Exception[1];
        Thread t = new Thread(() -> {
            try {
                handle.invoke(bridge, event, arg);
            } catch (Exception e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        t.start();
        t.join();
        if (failed[0] != null) throw failed[0];
        TestApp.idle();
    }

    /**
     * The browser's part: the page the app loaded posts its form (the app's login and redirect), the billing page
     * it leads to is fetched with the session cookie, then its form is posted with the given fields. Returns the
     * event the resulting page sends to the bridge.
     */
    public static String submitBillingPage(WebView web, Map<String, String> fields) throws IOException {
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        Matcher action = Pattern.compile("<form name='sendForRedirectForm' action='([^']*)'").matcher(html);
        if (!action.find()) throw new AssertionError("no redirect form in " + html);
        Map<String, String> form = new LinkedHashMap<>();
        Matcher input = Pattern.compile("<input type='hidden' name='(\\w+)' value='?([^']*?)'? />").matcher(html);
        while (input.find()) form.put(input.group(1), input.group(2));
        HttpURLConnection login = request("POST", action.group(1), form, null);
        if (login.getResponseCode() != 302) throw new AssertionError("login and redirect -> " + login.getResponseCode());
        String page = login.getHeaderField("Location"), cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection get = request("GET", page, null, cookie);
        if (get.getResponseCode() != 200) throw new AssertionError(page + " -> " + get.getResponseCode());
        HttpURLConnection post = request("POST", page, fields, cookie);
        Matcher event = Pattern.compile("handleEvent\\('(\\w+)'").matcher(body(post));
        if (!event.find()) throw new AssertionError("the page sent no event");
        return event.group(1);
    }

    private static HttpURLConnection request(String method, String url, Map<String, String> form, String cookie) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        if (form != null) {
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, String> e : form.entrySet())
                b.append(b.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(b.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    private static String body(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
