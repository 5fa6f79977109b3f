// Stands in for the classic SignalR Java client's Action: what a future runs with its result.
package microsoft.aspnet.signalr.client;

public interface Action<E> {
    void run(E obj);
}
