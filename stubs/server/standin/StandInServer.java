/*
 * Stand-in for the app's back end (accounts and tokens, advisors, messages, wallet, sessions, transcripts, texts,
 * configuration, tracking) and for Loggly: one HTTPS server on 127.0.0.1:443 that answers every host the app
 * names (a hosts file maps them here), matching on the path. Its catalogue is a data file; what members do is
 * kept in memory until the process ends or /standin/reset.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    interface Handler {
        void handle(Req r) throws Exception;
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static final Map<String, Handler> PREFIXES = new LinkedHashMap<>();
    /** Paths (lower case) that answer 503 for that many more requests. */
    private static final Map<String, Integer> OUTAGES = new HashMap<>();
    private static HttpsServer server;
    private static SSLContext ssl;

    public static void main(String[] args) throws Exception {
        start(Path.of(args[0]), Path.of(args[1]));
        ChatServer.launch();
        System.out.println("stand-in server listening on https://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    /** Loads the catalogue and serves on 127.0.0.1:443 (system property standin.ip) with the key in tlsDir/server.p12. */
    public static synchronized void start(Path tlsDir, Path catalogue) throws Exception {
        Store.load(catalogue);
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(tlsDir.resolve("server.p12").toFile())) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        Accounts.register();
        Experts.register();
        Activity.register();
        Wallet.register();
        Content.register();
        registerAdmin();
        server = HttpsServer.create(new InetSocketAddress(System.getProperty("standin.ip", "127.0.0.1"), 443), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", StandInServer::dispatch);
        server.start();
    }

    /** The server, for contexts of other stand-ins served on the same port. */
    public static HttpsServer http() {
        return server;
    }

    public static SSLContext sslContext() {
        return ssl;
    }

    /** The member an access token belongs to, or null when the token is unknown, revoked or expired. */
    public static Integer memberIdForToken(String token) {
        synchronized (Store.class) {
            Store.Member m = token == null ? null : Store.get().memberByAccessToken(token);
            return m == null ? null : m.id;
        }
    }

    /** Records a finished session (its id given) of a member with an advisor (charge, transaction, transcript lines of "m" or "e" and text). */
    public static Store.Session recordSession(int id, int memberId, int expertId, int minutes, int type, boolean cancelled, List<String[]> lines) {
        synchronized (Store.class) {
            return Store.get().addSession(id, memberId, expertId, minutes, type, cancelled, lines, System.currentTimeMillis());
        }
    }

    static void route(String methodAndPath, Handler h) {
        ROUTES.put(methodAndPath, h);
    }

    static void prefix(String methodAndPath, Handler h) {
        PREFIXES.put(methodAndPath, h);
    }

    private static void dispatch(HttpExchange ex) {
        // the request line as sent: a path starting with "//" would otherwise be read as a host
        String raw = ex.getRequestURI().toString().replaceFirst("[?#].*", "");
        String path = raw.replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/") && !path.startsWith("/inputs/")) path = path.substring(0, path.length() - 1);
        String key = ex.getRequestMethod() + " " + path.toLowerCase(Locale.ROOT);
        Handler h = ROUTES.get(key);
        String tail = "";
        if (h == null) for (Map.Entry<String, Handler> p : PREFIXES.entrySet()) {
            if (key.startsWith(p.getKey())) {
                h = p.getValue();
                tail = path.substring(p.getKey().length() - p.getKey().indexOf(' ') - 1);
                break;
            }
        }
        Req r = null;
        try {
            r = new Req(ex, path, tail);
            if (h == null) throw new Req.Fail(404, "No such endpoint: " + ex.getRequestMethod() + " " + path);
            synchronized (Store.class) {
                Integer down = OUTAGES.remove(path.toLowerCase(Locale.ROOT));
                if (down != null && down > 1) OUTAGES.put(path.toLowerCase(Locale.ROOT), down - 1);
                if (down != null) throw new Req.Fail(503, "Service unavailable");
                h.handle(r);
            }
        } catch (Req.Unauthorized u) {
            if (u.errorId > 0) ex.getResponseHeaders().set("X-ErrorId", String.valueOf(u.errorId));
            reply(r, ex, 401, "Authorization has been denied for this request.");
        } catch (Req.Fail f) {
            reply(r, ex, f.code, f.getMessage());
        } catch (Exception e) {
            reply(r, ex, 400, "Bad request: " + e);
        } finally {
            ex.close();
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + ex.getResponseCode());
    }

    private static void reply(Req r, HttpExchange ex, int code, String message) {
        try {
            if (r == null || !r.answered) {
                JsonObject o = new JsonObject();
                o.addProperty("Message", message);
                byte[] b = Req.GSON.toJson(o).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(code, b.length);
                ex.getResponseBody().write(b);
            }
        } catch (Exception ignored) {
        }
    }

    // ---- for tests

    private static void registerAdmin() {
        route("POST /standin/reset", r -> {
            Store.reload();
            OUTAGES.clear();
            r.send(204, null, null);
        });
        // the next count requests to path answer 503, as when the service is down
        route("POST /standin/outage", r -> {
            OUTAGES.put(String.valueOf(r.str("path")).toLowerCase(Locale.ROOT), r.num(1, "count"));
            r.send(204, null, null);
        });
        // sets one value of a client's configuration until the next reset
        route("POST /standin/configuration", r -> {
            Store.get().cat.getAsJsonObject("configuration").getAsJsonObject(String.valueOf(r.str("clientType"))).addProperty(r.str("key"), r.str("value"));
            r.send(204, null, null);
        });
        // sets one value of the remote config until the next reset
        route("POST /standin/remote-config", r -> {
            Store.get().cat.getAsJsonObject("remoteConfig").addProperty(r.str("key"), r.str("value"));
            r.send(204, null, null);
        });
        route("POST /standin/expire-tokens", r -> {
            Store.get().expireTokens("true".equals(r.str("refresh")));
            r.send(204, null, null);
        });
        route("GET /standin/events", r -> {
            JsonObject o = new JsonObject();
            JsonArray events = new JsonArray(), loggly = new JsonArray();
            Store.get().events.forEach(events::add);
            Store.get().loggly.forEach(loggly::add);
            o.add("events", events);
            o.add("loggly", loggly);
            r.ok(o);
        });
        route("POST /standin/session", r -> {
            List<String[]> lines = new ArrayList<>();
            if (r.json.has("transcript")) for (JsonElement l : r.json.getAsJsonArray("transcript"))
                lines.add(new String[]{l.getAsJsonArray().get(0).getAsString(), l.getAsJsonArray().get(1).getAsString()});
            Store.Member m = adminMember(r);
            Store.Advisor a = Experts.advisor(r.str("expertId"));
            Store.Session s = Store.get().addSession(m.id, a.id, r.num(1, "minutes"), r.num(0, "type"),
                    "true".equals(r.str("cancelled")), lines, System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("sessionId", s.id);
            r.ok(o);
        });
        route("POST /standin/expert-message", r -> {
            Store.Member m = adminMember(r);
            Store.Advisor a = Experts.advisor(r.str("expertId"));
            Store.Msg x = Store.get().addMessage(m, a.id, true, String.valueOf(r.str("content")), System.currentTimeMillis());
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            r.ok(o);
        });
        route("POST /standin/member", r -> {
            Store.Member m = adminMember(r);
            if (r.str("active") != null) m.active = Boolean.parseBoolean(r.str("active"));
            if (r.str("vip") != null) m.vip = Boolean.parseBoolean(r.str("vip"));
            if (r.str("validEmail") != null) m.validEmail = Boolean.parseBoolean(r.str("validEmail"));
            if (r.str("discountBalance") != null) m.discountBalance = Double.parseDouble(r.str("discountBalance"));
            r.send(204, null, null);
        });
        // adds an advisor: the catalogue entry of advisor "like" with the given fields replaced
        route("POST /standin/advisor", r -> {
            JsonObject a = null;
            for (JsonElement e : Store.get().cat.getAsJsonArray("advisors"))
                if (e.getAsJsonObject().get("id").getAsString().equals(r.str("like"))) a = e.getAsJsonObject().deepCopy();
            if (a == null) throw new Req.Fail(404, "No advisor " + r.str("like"));
            for (Map.Entry<String, JsonElement> f : r.json.entrySet()) if (!f.getKey().equals("like")) a.add(f.getKey(), f.getValue());
            Store.Advisor added = new Store.Advisor(a);
            Store.get().advisors.put(added.id, added);
            r.send(204, null, null);
        });
        // adds a review of an advisor, written daysAgo days ago
        route("POST /standin/review", r -> {
            Store.Advisor a = Experts.advisor(r.str("expertId"));
            a.reviews.add(Store.get().review(String.valueOf(r.str("member")), r.num(5, "rating"), String.valueOf(r.str("text")),
                    System.currentTimeMillis() - r.num(0, "daysAgo") * Store.DAY));
            r.send(204, null, null);
        });
        route("POST /standin/advisor-status", r -> {
            Store.Advisor a = Experts.advisor(r.str("expertId"));
            a.status = r.num(a.status, "status");
            // members waiting for this advisor are told once (a push in the real service)
            if (a.available()) for (Store.Member m : Store.get().members.values()) {
                if (m.notifyMe.remove(a.id)) {
                    JsonObject b = new JsonObject();
                    b.addProperty("expertId", a.id);
                    Content.record(r, "ExpertAvailabilityNotification", m, b);
                }
            }
            r.send(204, null, null);
        });
    }

    private static Store.Member adminMember(Req r) throws Req.Fail {
        Store.Member m = r.str("email") != null ? Store.get().memberByEmail(r.str("email")) : Store.get().members.get(r.num(0, "memberId"));
        if (m == null) throw new Req.Fail(404, "No such member");
        return m;
    }
}
