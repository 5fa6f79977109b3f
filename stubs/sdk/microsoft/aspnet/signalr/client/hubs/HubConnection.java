// Stands in for the classic SignalR Java client's HubConnection: one WebSocket (Java-WebSocket) to url + "/signalr"
// carrying, as JSON, invocations {H, M, A, I}, their answers {I} or {I, E}, and hub events {M: [{H, M, A}]}.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.StateChangedCallback;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

public class HubConnection {
    /** An invocation unanswered for this long makes the connection slow. */
    private static final long SLOW_MILLIS = 5000;
    private static final Timer TIMER = new Timer("signalr", true);

    private final String url, queryString;
    private final Logger logger;
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>();
    private final Map<String, SignalRFuture<Void>> pending = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile Transport transport;
    private String token;
    private SignalRFuture<Void> starting;
    private ErrorCallback errorCallback;
    private Runnable onReconnecting, onReconnected, onSlow;
    private StateChangedCallback onStateChanged;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String u = url.replaceFirst("^(?i)http", "ws");
        this.url = useDefaultUrl ? (u.endsWith("/") ? u : u + "/") + "signalr" : u;
        this.queryString = queryString == null ? "" : queryString;
        this.logger = logger;
    }

    public HubProxy createHubProxy(String hubName) {
        return proxies.computeIfAbsent(hubName.toLowerCase(Locale.ROOT), k -> new HubProxy(this, hubName));
    }

    public void error(ErrorCallback callback) {
        errorCallback = callback;
    }

    public void reconnecting(Runnable handler) {
        onReconnecting = handler;
    }

    public void reconnected(Runnable handler) {
        onReconnected = handler;
    }

    public void connectionSlow(Runnable handler) {
        onSlow = handler;
    }

    public void stateChanged(StateChangedCallback handler) {
        onStateChanged = handler;
    }

    /** Opens a new connection; the future completes once the socket is open. */
    public synchronized SignalRFuture<Void> start() {
        // The connection token is made up here, while the real client first negotiates with the
        // server and connects with the token from that reply.
        token = UUID.randomUUID().toString();
        starting = new SignalRFuture<>();
        setState(ConnectionState.Connecting);
        open("connect");
        return starting;
    }

    /** Opens the socket again for the same connection, whose server side (and session) is kept. */
    public synchronized void reconnect() {
        if (state == ConnectionState.Connected) {
            setState(ConnectionState.Reconnecting);
            if (onReconnecting != null) onReconnecting.run();
        }
        Transport old = transport;
        open("reconnect");
        if (old != null) old.close();
    }

    public synchronized void stop() {
        Transport t = transport;
        transport = null;
        // Only the socket is closed in this stub, while the real client's stop also asks the
        // server to abort the connection.
        if (t != null) t.close();
        setState(ConnectionState.Disconnected);
    }

    public ConnectionState getState() {
        return state;
    }

    /** The socket in use, null before start and after stop. */
    public WebSocketClient getTransport() {
        return transport;
    }

    SignalRFuture<Void> invoke(String hub, String method, JsonArray args) {
        String id = String.valueOf(nextId.getAndIncrement());
        JsonObject o = new JsonObject();
        o.addProperty("H", hub);
        o.addProperty("M", method);
        o.add("A", args);
        o.addProperty("I", id);
        SignalRFuture<Void> f = new SignalRFuture<>();
        pending.put(id, f);
        Transport t = transport;
        try {
            if (t == null) throw new WebsocketNotConnectedException();
            t.send(o.toString());
        } catch (WebsocketNotConnectedException e) {
            pending.remove(id);
            throw e;
        }
        // This stub raises connectionSlow when one call stays unanswered for SLOW_MILLIS, while
        // the real client raises it when keep-alive messages from the server fall behind.
        TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                Runnable slow = onSlow;
                if (!f.isDone() && slow != null) slow.run();
            }
        }, SLOW_MILLIS);
        return f;
    }

    void onError(Throwable e) {
        logger.log("SignalR error: " + e, LogLevel.Critical);
        if (errorCallback != null) errorCallback.onError(e);
    }

    private void open(String action) {
        String q = "?connectionToken=" + token + (queryString.isEmpty() ? "" : "&" + queryString);
        Transport t = new Transport(URI.create(url + "/" + action + q));
        transport = t;
        logger.log("Connecting to " + url + " (" + action + ")", LogLevel.Information);
        t.connect();
    }

    private void setState(ConnectionState s) {
        ConnectionState old = state;
        state = s;
        if (old != s) {
            logger.log("State " + old + " -> " + s, LogLevel.Information);
            if (onStateChanged != null) onStateChanged.stateChanged(old, s);
        }
    }

    private final class Transport extends WebSocketClient {
        Transport(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            synchronized (HubConnection.this) {
                if (transport != this) return;
                ConnectionState was = state;
                setState(ConnectionState.Connected);
                if (was == ConnectionState.Connecting) starting.setResult(null);
                else if (was == ConnectionState.Reconnecting && onReconnected != null) onReconnected.run();
            }
        }

        @Override
        public void onMessage(String message) {
            if (transport != this) return;
            JsonObject o = JsonParser.parseString(message).getAsJsonObject();
            if (o.has("I")) {
                SignalRFuture<Void> f = pending.remove(o.get("I").getAsString());
                if (f != null && o.has("E")) f.triggerError(new Exception(o.get("E").getAsString()));
                else if (f != null) f.setResult(null);
            }
            if (o.has("M")) for (JsonElement e : o.getAsJsonArray("M")) {
                JsonObject m = e.getAsJsonObject();
                HubProxy p = proxies.get(m.get("H").getAsString().toLowerCase(Locale.ROOT));
                if (p != null) p.dispatch(m.get("M").getAsString(), m.getAsJsonArray("A"));
            }
        }

        /** A socket lost while connected leaves the connection reconnecting; one that never opened fails the start. */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            synchronized (HubConnection.this) {
                if (transport != this) return;
                IOException e = new IOException("Connection closed: " + code + " " + reason);
                pending.values().forEach(f -> f.triggerError(e));
                pending.clear();
                if (state == ConnectionState.Connecting) {
                    transport = null;
                    setState(ConnectionState.Disconnected);
                    starting.triggerError(e);
                } else if (state == ConnectionState.Connected) {
                    setState(ConnectionState.Reconnecting);
                    if (onReconnecting != null) onReconnecting.run();
                }
            }
        }

        @Override
        public void onError(Exception ex) {
            if (transport != this) return;
            HubConnection.this.onError(ex);
            if (state == ConnectionState.Connecting) starting.triggerError(ex);
        }
    }
}
