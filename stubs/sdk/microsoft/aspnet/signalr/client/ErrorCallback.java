// Stands in for the classic SignalR Java client's ErrorCallback: told of connection and invocation errors.
package microsoft.aspnet.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
