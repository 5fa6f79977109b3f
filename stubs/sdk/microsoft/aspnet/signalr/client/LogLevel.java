// Stands in for the classic SignalR Java client's LogLevel: the weight of a log line.
package microsoft.aspnet.signalr.client;

public enum LogLevel {
    Critical,
    Information
}
