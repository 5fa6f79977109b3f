// Stands in for the classic SignalR Java client's Logger: receives the connection's log lines.
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
