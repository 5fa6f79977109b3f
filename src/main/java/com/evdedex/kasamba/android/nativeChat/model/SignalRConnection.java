/*
 * Wraps one SignalR hub connection to the chat server. initialize builds the connection and a
 * ChatHub proxy, startConnection opens it, and sendMessage invokes the hub's send method. Each
 * onMessage event arrives in run, which passes it to the injected KServerInteractor. Reconnecting
 * and reconnected events drive the injected ChatViewModel's reconnection timer. Errors, slow
 * connections and failed sends are reported to the remote log through LogglyManager. initialize
 * must be called before any other method, because conn and proxy stay null until then.
 */
package com.evdedex.kasamba.android.nativeChat.model;

import android.util.Log;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewModel;

import javax.inject.Inject;

import microsoft.aspnet.signalr.client.ConnectionState;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

public class SignalRConnection implements SubscriptionHandler1<String>,
        ErrorCallback {

    public static final String TAG = "NativeChat";
    private HubProxy proxy;
    private HubConnection conn;


    @Inject
    KServerInteractor mInteractor;

    /**
     * Library logger that prints every message to standard output.
     */
    private Logger logger = (message, level) -> System.out.println(message);

    public void reconnect() {
        // Reconnects only when the connection already has a transport; otherwise the call does
        // nothing.
        if (conn.getTransport()!=null) {
            conn.reconnect();
        }
    }

    @Inject
    ChatViewModel mViewModel;

    public void initialize(String hostUrl) {

        // Injection happens here, so mInteractor and mViewModel are null until initialize has run.
        KasambaApplication.getAppComponent().inject(this);
        Runnable start = () ->  mViewModel.startReconnectionTimer();
        Runnable end = () ->  mViewModel.onReconnect();
        conn = new HubConnection(hostUrl, "", true, logger);

        proxy = conn.createHubProxy("ChatHub");

        // Subscribes a messageReceived handler that only prints the date and text.
        proxy.subscribe(new Object() {
            public void messageReceived(String date, String text) {
                System.out.println(date + ": " + text);
            }
        });


        // Routes each onMessage event to run, passing its single string argument.
        proxy.on("onMessage", this, String.class);

        conn.error(this);
        conn.reconnecting(start);
        conn.reconnected(end);

        conn.connectionSlow(()->{
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "connectionSlow." ,false,LogglyManager.nativeChatTag);
            Log.i(TAG,"Connection slow");
        });


        conn.stateChanged((oldState, newState) -> {
            Log.i(TAG,"old state:" + oldState + ". new state: " + newState);
            // Only a drop from Connected to Reconnecting is sent to the remote log; every change
            // is logged locally.
            if (oldState ==  ConnectionState.Connected && newState==ConnectionState.Reconnecting) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO,
                        "Reconnecting" ,false,LogglyManager.nativeChatTag);
            }
        });
    }

    public void startConnection(Callback callback) {

        // Returns without calling the callback when already connected, so the caller gets neither
        // onSuccess nor onFailure in that case.
        if (isConnected()) {
            return;
        }

        Log.i(TAG,"startedConnection");

        conn.start().done((v) -> {
            Log.i(TAG,"startedConnectionSuccess. Connected:" + isConnected());
            callback.onSuccess();
            // The reconnection timer is stopped only after the caller's onSuccess has run.
            mViewModel.stopReconnectionTimer();
        }).onError((e) -> {
            Log.i(TAG,"startedConnectionFailure");
            callback.onFailure();

            String msg = e.getMessage() != null ? e.getMessage(): "";
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "startedConnectionFailure. " + msg ,false,LogglyManager.nativeChatTag);
        });


    }

    /**
     * callback may be null, and every path checks it before use. A closed websocket throws
     * WebsocketNotConnectedException synchronously; it is caught and reported through onFailure,
     * the same as an asynchronous send error.
     */
    public void sendMessage(String message, Callback callback) {

        try {
            Log.i(TAG,"sendMessage");
            proxy.invoke("send", message)
                    .done(nothing -> {
                        Log.i(TAG, "sendMessageSuccess");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }).onError(error -> {


                Log.i(TAG,"sendMessageFailure");
                String msg = error.getMessage() != null ? error.getMessage() : "";
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                        "sendMessageFailure. " + msg ,false,LogglyManager.nativeChatTag);
                if (callback != null) {
                    callback.onFailure();
                }
            }
            );
        } catch (WebsocketNotConnectedException we) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "WebsocketNotConnectedException. " + we.getMessage() ,false,LogglyManager.nativeChatTag);
            if (callback != null) {
                callback.onFailure();
            }
        }


    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    public void disconnect() {
        conn.stop();
    }

    public void onDestroy() {
        disconnect();
    }


    public boolean isConnected() {
        // Only the Connected state counts, so Connecting or Reconnecting give false.
        return conn.getState().equals(ConnectionState.Connected);
    }

    public boolean isDisConnected() {
        return conn.getState().equals(ConnectionState.Disconnected);
    }

    @Override
    public void onError(Throwable error) {
        // Errors with a null or empty message are not reported.
        if (error.getMessage() != null && !error.getMessage().isEmpty())
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "signalRError. " + error.getMessage() ,false,LogglyManager.nativeChatTag);
    }

    @Override
    public void run(String msg) {
        // Catches anything the interactor throws, so one bad event is logged remotely instead of
        // propagating into the library.
        try {
            mInteractor.incomingEvent(msg);
        } catch (Exception e){
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    "signalRError. " + e.getMessage() ,false,LogglyManager.nativeChatTag);
        }
    }
}
