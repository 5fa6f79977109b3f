// Stands in for the classic SignalR Java client's SignalRFuture: the result or error of a start or an invocation.
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;

public class SignalRFuture<V> {
    private final List<Action<V>> onDone = new ArrayList<>();
    private final List<ErrorCallback> onError = new ArrayList<>();
    private int state; // 0 pending, 1 done, 2 failed
    private V result;
    private Throwable error;

    /** Runs the action with the result, now if it is already there. */
    public SignalRFuture<V> done(Action<V> action) {
        synchronized (this) {
            if (state == 0) {
                onDone.add(action);
                return this;
            }
        }
        if (state == 1) action.run(result);
        return this;
    }

    /** Runs the callback with the error, now if it is already there. */
    public SignalRFuture<V> onError(ErrorCallback callback) {
        synchronized (this) {
            if (state == 0) {
                onError.add(callback);
                return this;
            }
        }
        if (state == 2) callback.onError(error);
        return this;
    }

    public void setResult(V value) {
        synchronized (this) {
            if (state != 0) return;
            state = 1;
            result = value;
        }
        for (Action<V> a : onDone) a.run(value);
    }

    public void triggerError(Throwable e) {
        synchronized (this) {
            if (state != 0) return;
            state = 2;
            error = e;
        }
        for (ErrorCallback c : onError) c.onError(e);
    }

    public synchronized boolean isDone() {
        return state != 0;
    }
}
