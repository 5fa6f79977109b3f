// Stands in for the classic SignalR Java client's StateChangedCallback: told of each change of connection state.
package microsoft.aspnet.signalr.client;

public interface StateChangedCallback {
    void stateChanged(ConnectionState oldState, ConnectionState newState);
}
