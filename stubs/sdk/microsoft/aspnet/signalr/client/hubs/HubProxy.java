// Stands in for the classic SignalR Java client's HubProxy: invokes a hub's methods and routes its events to handlers.
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {
    private static final Gson GSON = new Gson();

    interface Handler {
        void handle(JsonArray args) throws Exception;
    }

    private final HubConnection connection;
    private final String hubName;
    private final Map<String, List<Handler>> handlers = new ConcurrentHashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    /** Each public method of the handler's class handles the hub event of its name. */
    public void subscribe(Object handler) {
        for (Method m : handler.getClass().getDeclaredMethods()) {
            if (!Modifier.isPublic(m.getModifiers())) continue;
            m.setAccessible(true);
            Class<?>[] types = m.getParameterTypes();
            add(m.getName(), args -> {
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length && i < args.size(); i++) values[i] = GSON.fromJson(args.get(i), types[i]);
                m.invoke(handler, values);
            });
        }
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> parameter1) {
        add(eventName, args -> handler.run(GSON.fromJson(args.get(0), parameter1)));
    }

    /** Calls the hub's method; the future completes when the server answers the call. */
    public SignalRFuture<Void> invoke(String method, Object... args) {
        return connection.invoke(hubName, method, GSON.toJsonTree(args).getAsJsonArray());
    }

    private void add(String event, Handler h) {
        handlers.computeIfAbsent(event.toLowerCase(Locale.ROOT), k -> new CopyOnWriteArrayList<>()).add(h);
    }

    void dispatch(String event, JsonArray args) {
        for (Handler h : handlers.getOrDefault(event.toLowerCase(Locale.ROOT), List.of())) {
            try {
                h.handle(args);
            } catch (Exception e) {
                connection.onError(e);
            }
        }
    }
}
