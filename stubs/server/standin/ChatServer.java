/*
 * Stand-in for the chat server behind the app's native chat (SignalR hub "ChatHub" carrying K-messages): a WSS
 * server on 127.0.0.2:443 (system property standin.chat.ip), host chat.service.example, framed as the SignalR stand-in of stubs/sdk. It logs the
 * member in with the app's access token, keeps each session's state and relays between the member and the
 * advisor's side, which is driven over HTTPS: POST /standin/chat/advisor, GET /standin/chat/sessions and
 * GET /standin/chat/member-messages (POST /standin/chat/drop cuts the member's socket).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

final class ChatServer extends WebSocketServer {
    static final String HOST = "chat.service.example";

    /** One member's chat, from login to close; it outlives the socket, which may reconnect. */
    static final class Chat {
        final int id, memberId;
        final long started = System.currentTimeMillis();
        final List<String> queued = new ArrayList<>();
        final List<String[]> transcript = new ArrayList<>();
        final StringBuilder line = new StringBuilder();
        WebSocket conn;
        Integer expertId;
        int freeMinutes, closureReason = -1;
        double fee;
        boolean paid;

        Chat(int id, int memberId, WebSocket conn) {
            this.id = id;
            this.memberId = memberId;
            this.conn = conn;
        }
    }

    private final Map<String, Chat> byConnection = new HashMap<>();
    private final List<Chat> chats = new ArrayList<>();
    private final JsonArray fromMembers = new JsonArray();
    private int nextId = 900_001;

    private ChatServer() {
        super(new InetSocketAddress(System.getProperty("standin.chat.ip", "127.0.0.2"), 443));
    }

    static void launch() {
        ChatServer s = new ChatServer();
        s.setReuseAddr(true);
        s.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(StandInServer.sslContext()));
        s.start();
        StandInServer.route("POST /standin/chat/advisor", s::advisor);
        StandInServer.route("GET /standin/chat/sessions", s::sessions);
        StandInServer.route("GET /standin/chat/member-messages", s::memberMessages);
        // the member's socket is lost, as when the network drops; the app reconnects to the same chat
        StandInServer.route("POST /standin/chat/drop", r -> {
            Chat c = s.chat(r);
            c.conn.closeConnection(1006, "Connection lost");
            r.ok(state(c));
        });
    }

    @Override
    public void onStart() {
        System.out.println("chat stand-in listening on wss://" + HOST + "/signalr (" + getAddress() + ")");
    }

    /** /signalr/connect asks for a login; /signalr/reconnect takes the socket back into its connection's chat. */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        URI uri = URI.create(handshake.getResourceDescriptor());
        String token = Req.parseForm(uri.getRawQuery()).get("connectionToken");
        conn.setAttachment(token);
        synchronized (Store.class) {
            Chat c = byConnection.get(token);
            if (token != null && uri.getPath().equals("/signalr/connect") && c == null) {
                // On /signalr/connect the first frame this stub sends is already a hub event
                // asking for a login; an ASP.NET SignalR server first sends an init frame with S
                // set to 1 and later sends periodic keep-alive frames, and this stub sends
                // neither.
                push(conn, event(4000, "0", "0", new JsonObject()));
            } else if (token != null && uri.getPath().equals("/signalr/reconnect") && c != null) {
                c.conn = conn;
                c.queued.forEach(m -> push(conn, m));
                c.queued.clear();
            } else {
                conn.close(1008, "Unknown connection");
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("chat stand-in: " + ex);
    }

    /** A hub invocation {H, M, A, I}: ChatHub.send(kMessage) is handled and answered {I}. */
    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject call = JsonParser.parseString(message).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.add("I", call.get("I"));
        if (!call.get("H").getAsString().equalsIgnoreCase("ChatHub") || !call.get("M").getAsString().equalsIgnoreCase("send")) {
            reply.addProperty("E", "No such hub method: " + call.get("H") + "." + call.get("M"));
            conn.send(reply.toString());
            return;
        }
        conn.send(reply.toString());
        synchronized (Store.class) {
            member(conn, JsonParser.parseString(call.getAsJsonArray("A").get(0).getAsString()).getAsJsonObject().getAsJsonObject("MSG"));
        }
    }

    private void member(WebSocket conn, JsonObject msg) {
        int id = msg.getAsJsonObject("HEADER").get("msgID").getAsInt();
        JsonObject data = msg.get("DATA").isJsonObject() ? msg.getAsJsonObject("DATA") : new JsonObject();
        Chat c = byConnection.get(conn.<String>getAttachment());
        if (id == 2035) {
            if (c != null) return;
            Integer member = StandInServer.memberIdForToken(data.has("GUID") ? data.get("GUID").getAsString() : null);
            if (member == null) {
                push(conn, event(2026, "0", "0", new JsonObject()));
                return;
            }
            c = new Chat(nextId++, member, conn);
            chats.add(c);
            byConnection.put(conn.getAttachment(), c);
            send(c, 2027, "0", new JsonObject());
            return;
        }
        if (c == null) {
            push(conn, event(2034, "0", "0", new JsonObject()));
            return;
        }
        if (c.closureReason >= 0) return;
        JsonObject seen = new JsonObject();
        seen.addProperty("sessionId", c.id);
        seen.addProperty("time", System.currentTimeMillis());
        switch (id) {
            case 1084:
                seen.addProperty("kind", "text");
                seen.add("text", data.get("TEXT"));
                seen.add("paste", data.get("PASTE"));
                c.transcript.add(new String[]{"m", data.get("TEXT").getAsString().trim()});
                break;
            case 2082:
                seen.addProperty("kind", "typing");
                break;
            case 2083:
                seen.addProperty("kind", "typingCancelled");
                break;
            case 1086:
                seen.addProperty("kind", "hire");
                if (!c.paid) {
                    Store.Member m = Store.get().members.get(c.memberId);
                    // the first paid minute must be covered, else the session ends for want of funds
                    if (m == null || m.balance + m.discountBalance < c.fee) {
                        close(c, 2028, 3);
                    } else {
                        c.paid = true;
                        send(c, 2048, "0", new JsonObject());
                    }
                }
                break;
            case 1078:
                seen.addProperty("kind", "close");
                c.closureReason = 0;
                finish(c);
                break;
            default:
                seen.addProperty("kind", "unknown " + id);
                send(c, 2034, "0", new JsonObject());
        }
        fromMembers.add(seen);
    }

    // ---- the advisor's side

    /**
     * {sessionId (default: the latest chat), expertId, action: text|system|hire|fee|freeMinutes|close, text, fee (a minute;
     * default the advisor's), minutes (default the advisor's free minutes if new to the member), reason (default 4)}.
     */
    private void advisor(Req r) throws Exception {
        Chat c = chat(r);
        if (r.str("expertId") != null) c.expertId = r.num(0, "expertId");
        if (c.closureReason >= 0) throw new Req.Fail(409, "The chat has ended");
        String action = String.valueOf(r.str("action")), text = r.str("text") == null ? "" : r.str("text");
        JsonObject d = new JsonObject();
        switch (action) {
            case "text":
                // streamed as typed: one character an event, "\b" deletes, "\n" ends the bubble
                for (char ch : text.toCharArray()) {
                    if (ch == '\b' && c.line.length() > 0) c.line.setLength(c.line.length() - 1);
                    else if (ch == '\n') flush(c);
                    else if (ch != '\b') c.line.append(ch);
                    JsonObject t = new JsonObject();
                    t.addProperty("TEXT", String.valueOf(ch));
                    send(c, 1084, advisorSource(c), t);
                }
                break;
            case "system":
                d.addProperty("TEXT", text);
                send(c, 1084, "1", d);
                break;
            case "hire":
                d.addProperty("TEXT", text);
                d.addProperty("AUTO_HIRE_EXPERT", "1");
                send(c, 1084, advisorSource(c), d);
                break;
            case "fee":
                c.fee = r.str("fee") != null ? Double.parseDouble(r.str("fee")) : Store.get().advisors.get(c.expertId).fee;
                d.addProperty("TEXT", BigDecimal.valueOf(c.fee).multiply(BigDecimal.valueOf(60)).stripTrailingZeros().toPlainString());
                send(c, 1085, advisorSource(c), d);
                break;
            case "freeMinutes":
                // by default the advisor's free minutes, for a member new to the advisor
                Store.Member m = Store.get().members.get(c.memberId);
                c.freeMinutes = r.str("minutes") != null ? r.num(0, "minutes")
                        : m.sessions.stream().anyMatch(x -> x.expertId == c.expertId) ? 0 : Store.get().advisors.get(c.expertId).freeMinutes;
                JsonObject flash = new JsonObject(), params = new JsonObject();
                flash.addProperty("clusterFreeMinutes", String.valueOf(c.freeMinutes));
                flash.addProperty("fmValue", "0");
                params.add("FlashParams", flash);
                d.add("Params", params);
                send(c, 1227, "0", d);
                break;
            case "close":
                close(c, 1078, r.num(4, "reason")); // 4: the advisor quit
                break;
            default:
                throw new Req.Fail(400, "Unknown action: " + action);
        }
        r.ok(state(c));
    }

    private void sessions(Req r) throws Exception {
        JsonArray a = new JsonArray();
        for (Chat c : chats) a.add(state(c));
        r.ok(a);
    }

    /** What members sent: text, typing, typingCancelled, hire, close; ?sessionId= for one chat. */
    private void memberMessages(Req r) throws Exception {
        JsonArray a = new JsonArray();
        for (int i = 0; i < fromMembers.size(); i++) {
            JsonObject o = fromMembers.get(i).getAsJsonObject();
            if (r.str("sessionId") == null || o.get("sessionId").getAsString().equals(r.str("sessionId"))) a.add(o);
        }
        r.ok(a);
    }

    private Chat chat(Req r) throws Req.Fail {
        for (int i = chats.size() - 1; i >= 0; i--) {
            if (r.str("sessionId") == null || r.num(0, "sessionId") == chats.get(i).id) return chats.get(i);
        }
        throw new Req.Fail(404, "No such chat");
    }

    private static JsonObject state(Chat c) {
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", c.id);
        o.addProperty("memberId", c.memberId);
        o.addProperty("expertId", c.expertId);
        o.addProperty("connected", c.conn.isOpen());
        o.addProperty("freeMinutes", c.freeMinutes);
        o.addProperty("fee", c.fee);
        o.addProperty("paid", c.paid);
        o.addProperty("closed", c.closureReason >= 0);
        o.addProperty("closureReason", c.closureReason);
        return o;
    }

    // ---- events to the member

    private void close(Chat c, int msgId, int reason) {
        c.closureReason = reason;
        JsonObject d = new JsonObject();
        d.addProperty("CLOSURE_REASON", String.valueOf(reason));
        send(c, msgId, "0", d);
        finish(c);
    }

    /**
     * A hired chat whose advisor is known becomes the member's session under the chat's id (which the app rates),
     * charged by its minutes, with its transcript.
     */
    private void finish(Chat c) {
        flush(c);
        Store s = Store.get();
        if (c.paid && c.expertId != null && s.members.containsKey(c.memberId) && s.advisors.containsKey(c.expertId)) {
            int minutes = (int) Math.max(1, Math.ceil((System.currentTimeMillis() - c.started) / 60_000.0));
            StandInServer.recordSession(c.id, c.memberId, c.expertId, minutes, 0, false, c.transcript);
        }
    }

    private static void flush(Chat c) {
        if (c.line.length() > 0) c.transcript.add(new String[]{"e", c.line.toString()});
        c.line.setLength(0);
    }

    private static String advisorSource(Chat c) {
        return String.valueOf(c.expertId == null ? 0 : c.expertId);
    }

    private void send(Chat c, int msgId, String source, JsonObject data) {
        String e = event(msgId, source, String.valueOf(c.id), data);
        if (c.conn.isOpen()) push(c.conn, e);
        else c.queued.add(e);
    }

    private static String event(int msgId, String source, String dest, JsonObject data) {
        JsonObject h = new JsonObject(), msg = new JsonObject(), root = new JsonObject();
        h.addProperty("MSGID", String.valueOf(msgId));
        h.addProperty("SOURCE", source);
        h.addProperty("DEST", dest);
        msg.add("MSGH", h);
        msg.add("MSGDATA", data);
        root.add("MSG", msg);
        return root.toString();
    }

    /** A hub event ChatHub.onMessage(kMessage). */
    private static void push(WebSocket conn, String kMessage) {
        // A frame here carries only M; an ASP.NET SignalR server also puts a message cursor C in
        // each such frame, which its clients send back as messageId when they reconnect, whereas
        // this stub ignores any cursor and on reconnect replays the chat's own queue of events
        // sent while the socket was closed.
        JsonObject call = new JsonObject();
        call.addProperty("H", "ChatHub");
        call.addProperty("M", "onMessage");
        JsonArray args = new JsonArray();
        args.add(kMessage);
        call.add("A", args);
        JsonArray m = new JsonArray();
        m.add(call);
        JsonObject o = new JsonObject();
        o.add("M", m);
        conn.send(o.toString());
    }
}
