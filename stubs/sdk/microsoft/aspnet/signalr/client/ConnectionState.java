// Stands in for the classic SignalR Java client's ConnectionState: the states a hub connection goes through.
package microsoft.aspnet.signalr.client;

public enum ConnectionState {
    Connecting,
    Connected,
    Reconnecting,
    Disconnected
}
