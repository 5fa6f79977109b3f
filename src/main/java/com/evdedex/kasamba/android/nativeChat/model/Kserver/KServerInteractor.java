/*
 * Turns incoming chat server events into presenter calls, and sends the client's own actions out
 * as JSON messages over the injected SignalR connection. SignalRConnection hands each raw event to
 * incomingEvent, which reads the numeric message id through KserverJsonParser and dispatches on
 * it; the ClientChatEventsInterface methods carry traffic the other way. Across events it keeps
 * three pieces of state: the free-minutes flag is3FM, a fee-change counter, and a retry timer that
 * resends the hire message until a later event, closing the chat or the retry limit cancels it.
 * onStartChat must run before anything that checks or uses the connection, since it initializes
 * the connection.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver;

import android.os.CountDownTimer;
import android.util.Log;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes.KM_AcceptedCCMessage;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes.KM_ChatMessage;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes.KM_ClientCancelledTyping;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes.KM_CloseSessionMessage;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes.KM_StartTypingMessage;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes.LoginMessage;
import com.evdedex.kasamba.android.nativeChat.model.SignalRConnection;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;
import com.evdedex.kasamba.android.nativeChat.presenter.ClientChatEventsInterface;
import com.evdedex.kasamba.android.network.NewNetworkManager;

import javax.inject.Inject;

public class KServerInteractor implements ClientChatEventsInterface {


    private static final String TAG = "KServerInteractor";

    @Inject
    ChatEventsPresenter mPresnter;
    private boolean is3FM;

    @Inject
    SignalRConnection mConnection;

    /**
     * The limit is read once at construction. onTick sends before it compares, and cancels when
     * retryCount exceeds the limit, so with a limit of 3 and a count starting at 0 the message
     * goes out 4 times.
     */
    private final int mexRetryCount = ConfigurationManager.getInstance().getMaxRetryCount();
    /**
     * Counts fee events (1085) since the last 1227 event, which resets it to 0. The first fee
     * after a reset is only stored; the second and later ones also notify the presenter.
     */
    private int changedFeeEventCounter = 0;
    private int retryCount = 0;
    /**
     * The duration is Long.MAX_VALUE, so in practice the timer ends only through cancel. Ticks are
     * spaced by the configured retry interval, and each one resends the accepted message.
     */
    private final CountDownTimer retryMechanism = new CountDownTimer(Long.MAX_VALUE, ConfigurationManager.getInstance().getRetryMechanismInterval()) {

        @Override
        public void onTick(long millisUntilFinished) {
            getConnection().sendMessage(new KM_AcceptedCCMessage().buildJson(), null);
            retryCount++;
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.DEBUG,
                    "Chat Hire Sent. Attempt number: " + retryCount, false, LogglyManager.nativeChatTag);
            if (retryCount > mexRetryCount) {
                retryMechanism.cancel();
            }
        }

        @Override
        public void onFinish() {
            Log.i(TAG, "Finish retry mechanism");
        }
    };


    public KServerInteractor() {
        // Fills mPresnter and mConnection from the app component; both are null until this
        // returns.
        KasambaApplication.getAppComponent().inject(this);
    }

    public ChatEventsPresenter getPresnter() {
        return mPresnter;
    }

    /**
     * Any exception raised while handling an event is caught at the end and written to the local
     * log.
     */
    public void incomingEvent(String eventJson) {
        try {

            // Returns 0 when the JSON cannot be parsed, and 0 matches no case, so such events are
            // ignored.
            int id = KserverJsonParser.getMessageId(eventJson);
            // dispatch on the K-server message id
            switch (id) {
                case 1084: {
                    // A source of 1 is shown as a system message, and the rest of this case is
                    // skipped, including auto-hire, free minutes and normal message delivery.
                    if (KserverJsonParser.getSource(eventJson) == 1) {
                        getPresnter().showSystemMessage(new String(KserverJsonParser.getMessageText(eventJson)));
                    } else {
                        if (KserverJsonParser.isAutoHire(eventJson)) {
                            sendHireExpert();
                        }

                        // is3FM is set by an earlier 1227 event and cleared on both branches, so
                        // this block runs at most once per such event. If the free-minutes screen
                        // has not been shown it is shown now; otherwise the shown flag is reset
                        // and the hire is sent.
                        if (is3FM) {
                            mPresnter.setIs3FMChat(true);
                            if (!mPresnter.isThreeFmShown()) {
                                mPresnter.show3FM();
                                is3FM = false;
                                EventTrackingManager.getInstance().onStartedFreeChat();
                                NewNetworkManager.getInstance().addToFavorite();
                            } else {
                                is3FM = false;
                                mPresnter.setThreeFmShown(false);
                                sendHireExpert();
                            }
                        }

                        // An empty text becomes a single space, so the presenter never receives a
                        // zero-length array; null from a failed parse is passed on as is.
                        char[] message = KserverJsonParser.getMessageText(eventJson);
                        if (message != null && message.length == 0){
                            message = new char[]{' '};
                        }
                        getPresnter().onMessageReceived(message);
                    }
                    break;
                }
                case 1078:
                case 2028: {
                    // Stops hire retries before reporting the closed session. The closure reason
                    // is 0 when the JSON lacks it.
                    retryMechanism.cancel();
                    getPresnter().onExpertClosedSession(KserverJsonParser.showHangUpReason(eventJson));
                    break;
                }
                case 1093:
                case 1102:
                case 2034: {
                    mPresnter.onServerError(null);
                    break;
                }
                // The fee text is stored on every event; only the notification depends on the
                // counter.
                case 1085: {
                    changedFeeEventCounter++;
                    KserverSessionInfo.getInstance().setExpertFee(new String(KserverJsonParser.getMessageText(eventJson)));

                    if (changedFeeEventCounter > 1) {
                        mPresnter.onExpertChangedFee();
                    }
                    break;
                }
                // 2041 and 2027 run identical steps: store the session id from the header's DEST
                // field, tell the presenter the chat started, and send both user-agent reports.
                case 2041:{
                    KserverSessionInfo.getInstance().setSessionId(KserverJsonParser.getSessionId(eventJson));
                    getPresnter().OnChatStarted();
                    NewNetworkManager.getInstance().sendChatSessionUserAgent();
                    NewNetworkManager.getInstance().sendChatUserAgentMemTracking();
                    break;
                }
                case 2027: {
                    KserverSessionInfo.getInstance().setSessionId(KserverJsonParser.getSessionId(eventJson));
                    getPresnter().OnChatStarted();
                    NewNetworkManager.getInstance().sendChatSessionUserAgent();
                    NewNetworkManager.getInstance().sendChatUserAgentMemTracking();
                    break;
                }
                case 2026: {
                    getPresnter().onExpertRefused();
                    break;
                }
                case 2048: {
                    // Once the paid session has begun the hire no longer needs resending, so
                    // retries stop here.
                    retryMechanism.cancel();
                    getPresnter().PaidSessionBegun();
                    NewNetworkManager.getInstance().addToFavorite();
                    break;
                }
                case 2049: {
                    retryMechanism.cancel();
                    mPresnter.onExitScreen();
                    break;
                }
                case 1228: {
                    getPresnter().onFailedToStartChat();
                    break;
                }
                case 1227: {
                    // Arms the free-minutes flag for the next chat-text event and restarts fee
                    // counting, so the next fee event is stored without notifying.
                    is3FM = KserverJsonParser.is3FmStarted(eventJson);
                    changedFeeEventCounter = 0;
                    break;
                }
                case 2031: {
                    mPresnter.onExpertTechIssues();
                    break;
                }
                case 2030: {
                    getPresnter().onPsychicUnavailable();
                    break;
                }
                case 2036: {
                    getPresnter().refusedReading();
                    break;
                }
                // Answers by sending a new login message. As the last case it needs no break.
                case 4000: {
                    Log.i("NativeChat", "received 4000 code");
                    getConnection().sendMessage(new LoginMessage().buildJson(), null);
                }
            }


        } catch (Exception e) {
            Log.e("NativeChat", e.getMessage());
        }

    }

    @Override
    public void onStartChat() {
        // The host name comes from the shared session info, which has to be filled before this
        // call.
        mConnection.initialize(KserverSessionInfo.getInstance().getHostName());
        mConnection.startConnection(new SignalRConnection.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {
                mPresnter.onFailedToStartChat();
            }
        });
    }

    @Override
    public void onMessageSent(String message, Boolean isAnswerToExpert) {
        // Sends only while connected. When disconnected, or when the send later fails, the
        // presenter hears of the failure only if its state is 1. A newline is appended to every
        // outgoing text.
        if (mConnection.isConnected()) {
            getConnection().sendMessage(new KM_ChatMessage(message + "\n", isAnswerToExpert).buildJson(), new SignalRConnection.Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                    if (mPresnter!=null && mPresnter.getState()==1) {
                        mPresnter.onMessageSentFailed(message);
                    }
                }
            });
        } else {
            if (mPresnter!=null && mPresnter.getState()==1) {
                mPresnter.onMessageSentFailed(message);
            }
        }

    }

    @Override
    public void onClientTyping() {
        // Typing notices are dropped, not reported, when the connection is down.
        if (mConnection.isConnected()) {
            getConnection().sendMessage(new KM_StartTypingMessage().buildJson(), null);
        }
    }

    @Override
    public void onCloseChat() {
        // Retries stop even when the close message cannot be sent. The connection is torn down
        // only after the close message is confirmed.
        retryMechanism.cancel();
        if (mConnection != null && mConnection.isConnected()) {
            getConnection().sendMessage(new KM_CloseSessionMessage().buildJson(), new SignalRConnection.Callback() {
                @Override
                public void onSuccess() {
                    mConnection.onDestroy();
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    @Override
    public void onClientCancelledTyping() {
        if (mConnection.isConnected()) {
            getConnection().sendMessage(new KM_ClientCancelledTyping().buildJson(), null);
        }
    }

    @Override
    public void send3FmEnded() {
        sendHireExpert();
    }

    /**
     * Depending on configuration, either starts the retry timer, whose ticks send the accepted
     * message, or sends that message once directly.
     */
    private void sendHireExpert() {
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.DEBUG,
                "Chat Hire retry mechanism is enabled: " + ConfigurationManager.getInstance().isRetryMechanismEnabled(),
                false, LogglyManager.nativeChatTag);
        if (ConfigurationManager.getInstance().isRetryMechanismEnabled()) {
            retryMechanism.start();
        } else {
            getConnection().sendMessage(new KM_AcceptedCCMessage().buildJson(), null);
        }
    }

    private SignalRConnection getConnection() {
        return mConnection;
    }

    public void reconnect() {
        mConnection.reconnect();
    }

}
