package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request as the handlers see it: path, query, form or JSON body, the caller's member, and the answer. */
final class Req {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final HttpExchange ex;
    final String method, path, tail;
    final Map<String, String> query, form;
    final JsonObject json;
    final String body;
    boolean answered;

    Req(HttpExchange ex, String path, String tail) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.tail = tail;
        this.query = parseForm(ex.getRequestURI().getRawQuery());
        this.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        // the body is read as a JSON object when it is one, else as form fields
        String trimmed = body.trim();
        JsonElement e = trimmed.startsWith("{") ? JsonParser.parseString(trimmed) : null;
        json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        form = e == null ? parseForm(trimmed) : new LinkedHashMap<>();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The named value from the JSON body, the form or the query (first name found), as text; null if absent. */
    String str(String... names) {
        for (String n : names) {
            JsonElement e = json.get(n);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (form.containsKey(n)) return form.get(n);
            if (query.containsKey(n)) return query.get(n);
        }
        return null;
    }

    int num(int dflt, String... names) {
        String s = str(names);
        try {
            return s == null || s.isEmpty() ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The first whole number among the body's values, for the maps whose key the caller chooses. */
    Integer anyInt() {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            try {
                if (e.getValue().isJsonPrimitive()) return (int) Double.parseDouble(e.getValue().getAsString());
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** The bearer token sent, or null when none (or an empty one) was sent. */
    String bearer() {
        String a = header("Authorization");
        if (a == null || !a.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String t = a.substring(7).trim();
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    /** The caller's member: null for a guest; a token that is stale or unknown gets 401 with X-ErrorId 1. */
    Store.Member member() throws IOException {
        String t = bearer();
        if (t == null) return null;
        Store.Member m = Store.get().memberByAccessToken(t);
        if (m == null) throw new Unauthorized(1);
        return m;
    }

    /** The caller's member; a guest gets 401. */
    Store.Member requireMember() throws IOException {
        Store.Member m = member();
        if (m == null) throw new Unauthorized(0);
        return m;
    }

    void send(int code, String contentType, String text) throws IOException {
        answered = true;
        byte[] b = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
        ex.close();
    }

    void ok(JsonElement e) throws IOException {
        send(200, "application/json; charset=utf-8", GSON.toJson(e));
    }

    void error(int code, String error, String description) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        send(code, "application/json; charset=utf-8", GSON.toJson(o));
    }

    /** 401 for a missing (errorId 0: no X-ErrorId), stale access (1) or stale refresh (2) token. */
    static final class Unauthorized extends IOException {
        final int errorId;

        Unauthorized(int errorId) {
            super("unauthorized");
            this.errorId = errorId;
        }
    }

    /** Answers the request with a status and a short error body. */
    static final class Fail extends IOException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
