/*
 * Drives the native chat screen by turning user actions from the view into interactor calls and
 * server events into dialogs, UI modes, timers and analytics. onStartChat must run first, because
 * it injects the interactor and view model and sets the connected state. onCloseChat, through
 * moveToDisconnectedState, sets the disconnected state, and onChangeStateClicked loops back
 * through onReconnect and onStartChat. The view is held weakly and shared with a char-by-char
 * presenter that shows incoming text. Fields such as endChatReason, is3FMChat and paidSessionValue
 * fill up during a session and are read when the close-session analytics are built.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

import android.os.CountDownTimer;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.evdedex.kasamba.android.AdvisorTranscriptResponse;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.accountActivity.Balance;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.FunnelEventsManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.nativeChat.model.ChatEndedDialog;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment;
import com.evdedex.kasamba.android.nativeChat.view.ChatMessage;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewInterface;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewModel;
import com.evdedex.kasamba.android.network.CustomCallback;
import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.ui.adapters.TranscriptChatAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ChatEventsPresenter implements ServerChatEventsInterface, ClientChatEventsInterface, MessageReceivedInterface, ChatPresenterContract {

    /**
     * CONNECTING_STATE equals 0, the value state holds before onStartChat first sets it.
     */
    public static final int CONNECTED_STATE = 1;
    /**
     * Both the tick interval of paidSessionTimer and the amount added to paidSessionValue on each
     * tick.
     */
    private static final int ONE_SECOND = 1000;
    private static final int CONNECTING_STATE = 0;
    static final int DISCONNECTED_STATE = 2;

    /**
     * Paid time in milliseconds, grown by paidSessionTimer ticks and reset on reconnect; getCloseChatParams reports
     * it as num_of_paid_minutes.
     */
    private long paidSessionValue = 0;

    /**
     * Set by attachView and nulled by deAttachView; being weak, it does not keep the view
     * reachable on its own.
     */
    private WeakReference<ChatViewInterface> mView;
    /**
     * Counts up rather than down: with Long.MAX_VALUE as its total it practically never finishes,
     * and each one-second tick adds 1000 ms. PaidSessionBegun starts it and onCloseChat cancels
     * it. Example: 90 ticks give 90,000 ms, which is reported as 2 paid minutes.
     */
    private final CountDownTimer paidSessionTimer = new CountDownTimer(Long.MAX_VALUE, ONE_SECOND) {

        @Override
        public void onTick(long millisUntilFinished) {
            paidSessionValue = paidSessionValue + ONE_SECOND;
        }

        @Override
        public void onFinish() {
            Log.i("paidSessionTimer", "finished");
        }
    };
    /**
     * Sent with the close-session tracking and analytics. onExpertClosedSession overwrites it for
     * the reason codes it recognises, and onReconnect restores this default.
     */
    private String endChatReason = "User ended chat";
    /**
     * Set by show3FM. PaidSessionBegun reads it so that the chat timer, which show3FM already
     * started, is not started a second time.
     */
    private boolean threeFmShown = false;
    /**
     * Gate for notifyAlphaChanges: only the first click or new message after a connect or
     * reconnect refreshes the view. onReconnect re-arms it.
     */
    private boolean shouldChangeTranscriptAlpha = true;
    /**
     * Set through setExpertName and used only in the session_rated params.
     */
    private String expertName = "";
    /**
     * Set through setIsSale and reported as is_sale when the session closes.
     */
    private boolean isSale = false;

    /**
     * Set from outside for a 3FM chat and cleared by PaidSessionBegun. At close it therefore tells
     * whether no paid session began, feeding is_only_3_free_minutes and its negation,
     * is_paid_session.
     */
    private boolean is3FMChat = false;
    /**
     * Holds one of the state constants; onChangeStateClicked and onBackPressed branch on it.
     */
    private int state;
    /**
     * Holds the last-transcript request so that OnChatStarted and onDestroy can cancel it. Once
     * disposed, the container disposes anything added to it later, which is why onReconnect
     * replaces it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set when a paid session begins while the chat is still a 3FM chat.
     */
    private boolean paidChatFrom3Fm = false;


    /**
     * Both injected fields stay null until onStartChat runs the injection, so any call that uses
     * them needs onStartChat first; moveToDisconnectedState checks the interactor for null.
     */
    @Inject
    KServerInteractor mInteractor;
    @Inject
    ChatViewModel mViewModel;

    /**
     * Receives the characters of incoming messages and renders them in the same view that
     * attachView hands to this presenter.
     */
    private final CharByCharPresenter mMessageRecievedPresenter = new CharByCharPresenter();
    /**
     * One handler, built around this presenter, that is passed to every error and end-of-session
     * dialog shown here.
     */
    private final ChatEndedDialog mChatEndedDialog = new ChatEndedDialog(this);

    /**
     * When the config value is nonzero, the last transcript with this expert is fetched and parsed
     * on an IO thread and delivered on the main thread. Regardless of that request, the session
     * then starts: injection runs, the view and interactor are told to start, the state becomes
     * connected and the button reads "End chat". New users also log a funnel event chosen by the
     * hide-busy setting.
     */
    @Override
    public void onStartChat() {
        if (ConfigurationManager.getInstance().enableLastTranscriptDisplay() != 0) {
            // The expert id is held as text and parsed here, so a non-numeric id throws
            // NumberFormatException before the request is built.
            disposables.add(NewNetworkManager.getInstance().getLastTranscript(Integer.valueOf(KserverSessionInfo.getInstance().getExpertId()))
                    .subscribeOn(Schedulers.io())
                    .map(res -> {
                        String response = res.string();
                        return TranscriptChatAdapter.getJsonAadvisorFromResponse(response);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<AdvisorTranscriptResponse>() {
                        @Override
                        public void onNext(AdvisorTranscriptResponse response) {
                            try {
                                JSONArray transcriptsArray = response.Transcripts;
                                for (int i = 0; i < transcriptsArray.length(); i++) {
                                    JSONObject jsonObject = transcriptsArray.getJSONObject(i);
                                    // Each entry's text is split on newlines and every non-empty
                                    // line becomes its own message: outgoing when the speaker id
                                    // is the user's, incoming otherwise. Example: a user entry
                                    // "hi\n\nthanks" adds two outgoing messages.
                                    String[] lines = jsonObject.getString("text").split("\n");
                                    for (String line : lines) {
                                        if (!line.isEmpty()) {
                                            if (TranscriptChatAdapter.isUserMsg(jsonObject.getInt("speakerId"))) {
                                                mViewModel.addNewMessage(new ChatMessage(ChatFragment.OUTGOING_MESSAGE, line, true));
                                            } else {
                                                mViewModel.addNewMessage(new ChatMessage(ChatFragment.INCOMING_MESSAGE, line, true));
                                            }
                                        }
                                    }
                                }


                                // Only when there was at least one entry is a divider added,
                                // showing the current local time as HH:mm, and the shown event
                                // tracked.
                                if (transcriptsArray.length() > 0) {
                                    DateFormat date = new SimpleDateFormat("HH:mm");
                                    // Resolves to the device's default time zone, looked up by its
                                    // id.
                                    date.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
                                    String localTime = date.format(new Date());
                                    mViewModel.addNewMessage(new ChatMessage(ChatFragment.MESSAGE_WITH_DIV, KasambaApplication.getAppContext().getString(R.string.last_transc_div) + " " + localTime));
                                    EventTrackingManager.getInstance().onLastTranscriptShown();

                                }

                            } catch (JSONException e) {
                                // A malformed entry ends processing at that point; messages added
                                // before it stay in the list.
                                e.printStackTrace();
                            }
                        }

                        // Fetch and parse errors are ignored, so the chat simply starts without
                        // the old transcript.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }

        // Fills mInteractor and mViewModel; every step below relies on them.
        KasambaApplication.getAppComponent().inject(this);

        mView.get().onStartChat();
        mInteractor.onStartChat();
        state = CONNECTED_STATE;
        if (mView.get() instanceof ChatFragment)
            ((ChatFragment) mView.get()).setChangeStateBtnTxt("End chat");

        // Only new users log this funnel event, and which event depends on whether busy experts
        // are hidden.
        if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {
            if (ConfigurationManager.getInstance().isHideBusyExpertsEnabled())
                FunnelEventsManager.getInstance().onMemberClickedCTAWithHideBusy();
            else
                FunnelEventsManager.getInstance().onMemberClickedCTAWithShowBusy();
        }
    }

    /**
     * The first call after onStartChat or onReconnect notifies the view; later calls do nothing
     * until the flag is re-armed.
     */
    private void notifyAlphaChanges() {
        if (shouldChangeTranscriptAlpha) setTransciptMessagesAlpha();
        shouldChangeTranscriptAlpha = false;
    }

    private void setTransciptMessagesAlpha() {

        mView.get().NotifyChatMessageChanged();
            }

    /**
     * The expert has connected. Pending requests are cancelled first, so a last transcript that
     * has not arrived yet is never shown. Then the view goes online and the connection is tracked.
     */
    @Override
    public void OnChatStarted() {

        disposeRequests();
        if (isViewAttached()) {
            mView.get().showChatStarted();
            mView.get().setOnlineMode();
            EventTrackingManager.getInstance().onExpertConnected();
        }
    }

    public void startTypingTimer() {
        mViewModel.startTypingTimer();
    }

    /**
     * Forwards to the interactor; the second argument is passed through unchanged.
     */
    @Override
    public void onMessageSent(String message, Boolean initialText) {
        mInteractor.onMessageSent(message, initialText);
    }

    public void onExitScreen() {
        if (isViewAttached()) {
            mView.get().onExitScreen();
        }
    }

    @Override
    public void send3FmEnded() {
        mInteractor.send3FmEnded();
    }

    /**
     * Like the other error handlers here, the dialog needs an attached view, but the log report is
     * sent either way. The dialog's button is handled by mChatEndedDialog.
     */
    @Override
    public void onConnectionError() {
        if (isViewAttached()) {
            mView.get().showDialog("Something went wrong", "The session has ended due to internet connectivity issues", mChatEndedDialog, null);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "errorDialogShown. ConnectionError", false, LogglyManager.nativeChatTag);
    }

    @Override
    public void showSystemMessage(String message) {
        if (isViewAttached()) {
            mView.get().showSystemMesage(message);
        }
    }

    /**
     * Shows the same dialog and sends the same log as an expert refusal, but only when a view is
     * attached.
     */
    @Override
    public void onFailedToStartChat() {
        if (isViewAttached()) {
            onExpertRefused();
        }
    }

    @Override
    public void onPsychicUnavailable() {
        if (isViewAttached()) {
            mView.get().showDialog("Advisor is busy", "Please, try again later", mChatEndedDialog, null);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "errorDialogShown. Psychic Unavailable", false, LogglyManager.nativeChatTag);
    }

    @Override
    public void refusedReading() {
        if (isViewAttached()) {
            mView.get().showDialog(" Advisor is Unavailable", "It seems that the advisor has chosen not to accept this reading request. Please select another advisor.", mChatEndedDialog, null);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "errorDialogShown. Psychic Unavailable", false, LogglyManager.nativeChatTag);
    }

    /**
     * Also reached from onExpertClosedSession for reason codes 0, 6, 7 and 9. Besides the dialog,
     * it switches the view offline.
     */
    @Override
    public void onServerError(String msg) {
        if (isViewAttached()) {
            mView.get().showDialog("Something went wrong", "Your session ended due to technical reasons", mChatEndedDialog, null);
            mView.get().setOfflineMode();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "errorDialogShown. technical reasons", false, LogglyManager.nativeChatTag);
    }

    /**
     * Reached from onExpertClosedSession for reason code 5; the log line includes the expert id.
     */
    @Override
    public void onExpertTechIssues() {
        if (isViewAttached()) {
            mView.get().showDialog("The session has ended", "Your session ended because the advisor had connection issues.", mChatEndedDialog, null);
            mView.get().setOfflineMode();
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "errorDialogShown. ExpertTechIssues.  expertId: " + KserverSessionInfo.getInstance().getExpertId(), false, LogglyManager.nativeChatTag);

    }

    /**
     * Reached only through reason code 4 in onExpertClosedSession.
     */
    private void onExpertQuit() {
        if (isViewAttached()) {
            mView.get().showDialog("The session has ended", "Your session ended because the advisor left the chat room.", mChatEndedDialog, null);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "errorDialogShown. onExpertQuit. expertId: " + KserverSessionInfo.getInstance().getExpertId(), false, LogglyManager.nativeChatTag);

    }

    @Override
    public void onExpertRefused() {
        if (isViewAttached()) {
            mView.get().showDialog(" It appears your advisor is temporarily unavailable", "We are sorry for the inconvenience. Please try connecting to the advisor again later, or contact another advisor who is available right now.", mChatEndedDialog, null);
        }
        LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "errorDialogShown. ExpertRefused. expertId: " + KserverSessionInfo.getInstance().getExpertId(), false, LogglyManager.nativeChatTag);
    }


    /**
     * Starts both the chat timer and the 3FM timer and records threeFmShown, which stops
     * PaidSessionBegun from starting the chat timer again.
     */
    @Override
    public void show3FM() {
        if (isViewAttached())
            mView.get().show3FM();
        mViewModel.startChatTimer();
        mViewModel.start3FmTimer();
        setThreeFmShown(true);
    }

    /**
     * Paid time starts counting here. A 3FM chat that turns paid is flagged and reported to the
     * view, and is3FMChat is cleared so the close analytics report a paid session. The chat timer
     * starts here only if show3FM has not started it. For an NPC session, the member details are
     * refreshed and the AbsoluteNPC check runs after the request, whether it succeeded or failed.
     */
    @Override
    public void PaidSessionBegun() {
        paidSessionTimer.start();

        if (is3FMChat) {
            paidChatFrom3Fm = true;
            if (isViewAttached())
                mView.get().paidChatSessionFrom3fm();
        }
        is3FMChat = false;

        if (isViewAttached()) {
            mView.get().showPaidSessionBegun();
        }

        if (!threeFmShown)
            mViewModel.startChatTimer();
        if (KserverSessionInfo.getInstance().isNPC()) {
            EventTrackingManager.getInstance().onFirstPaidSession();
            if (isViewAttached())
                mView.get().onFirstPaidSession();
            NewNetworkManager.getInstance().getMemberDetails(new CustomCallback<MemberDetails>() {
                @Override
                public void onResponse(Response<MemberDetails> response) {
                    sendAbsoluteNpcEvent();
                }

                @Override
                public void onFailure(Throwable error) {
                    sendAbsoluteNpcEvent();
                }
            });
        }
        if (isViewAttached())
            mView.get().chatHire();
        EventTrackingManager.getInstance().onChatPaid();
        EventTrackingManager.getInstance().onChatHireTier();

    }

    /**
     * Tracks AbsoluteNPC through the attribution SDK, but only when the member details held by the
     * profile manager show no paid session.
     */
    private void sendAbsoluteNpcEvent() {
        if (!ProfileManager.getInstance().getMemberDetails().isAnyPaidSession()) {
            AppsFlyerLib.getInstance().trackEvent(KasambaApplication.getAppContext(), "AbsoluteNPC", null);
        }
    }

    /**
     * Incoming text goes straight to the char-by-char presenter.
     */
    @Override
    public void onMessageReceived(char[] message) {
        mMessageRecievedPresenter.onMessageReceived(message);
    }

    @Override
    public void onExpertChangedFee() {
        if (isViewAttached()) {
            mView.get().showFeeChanged();
        }
    }

    /**
     * The server ended the session. Member details are refreshed with no callback and the chat
     * timer stops even without a view; the reason mapping, dialogs and offline mode need an
     * attached view. Codes 0, 6, 7 and 9 show the generic server-error dialog, 3 shows the funds
     * dialog (ChatFragment views only), 4 shows expert-quit and 5 shows tech issues. Any other
     * code keeps the previous endChatReason and shows no dialog.
     */
    @Override
    public void onExpertClosedSession(int reason) {
        NewNetworkManager.getInstance().getMemberDetails(null);
        mViewModel.stopChatTimer();
        if (isViewAttached()) {
            switch (reason) {
                case 0:
                    endChatReason = "Hang Up No Reason";
                    onServerError(null);
                    break;
                case 3:
                    if (mView.get() instanceof ChatFragment)
                        ((ChatFragment) mView.get()).showRunOutofFundsDialog(this);
                    endChatReason = "Funds depleted";
                    break;
                case 4:
                    endChatReason = "Expert Quit";
                    onExpertQuit();
                    break;
                case 5:
                    endChatReason = "Expert Disconnected";
                    onExpertTechIssues();
                    break;
                case 9:
                    endChatReason = "General error";
                    onServerError(null);
                    break;
                case 7:
                    endChatReason = "Billing Info Failed";
                    onServerError(null);
                    break;
                case 6:
                    endChatReason = "Technical issue";
                    onServerError(null);
            }
            // Runs for every code, including the unlisted ones.
            mView.get().setOfflineMode();
        }
    }

    @Override
    public void onClientCancelledTyping() {
        mInteractor.onClientCancelledTyping();
    }

    @Override
    public void onClientTyping() {
        mInteractor.onClientTyping();
    }


    /**
     * The same view is handed to the char-by-char presenter, so incoming text and chat events
     * reach one screen.
     */
    @Override
    public void attachView(ChatViewInterface view) {
        mView = new WeakReference<>(view);
        mMessageRecievedPresenter.attachView(view);

    }

    @Override
    public void deAttachView() {
        mView = null;
        mMessageRecievedPresenter.deAttachView();

    }

    /**
     * True between attachView and deAttachView; the referenced view itself is not checked.
     */
    private boolean isViewAttached() {
        return mView != null;
    }


    /**
     * The client ends the session. Member details are refreshed, the paid timer stops, and the
     * balance is fetched asynchronously for the session_ended event. The tracking event, the
     * session-ended event, the disconnect and the disconnected UI all run at once, before the
     * balance returns.
     */
    @Override
    public void onCloseChat() {
        NewNetworkManager.getInstance().getMemberDetails(null);
        paidSessionTimer.cancel();

        NetworkManager.getInstance().getBalance(new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(Object response) {
                if (ConfigurationManager.getInstance().isOptimoveEndSessionEventEnabled()) {
                    Gson gson = new Gson();
                    // The balance arrives as a JSON string and is parsed into Balance. Only a
                    // total above 10 sets the balance flag; a total of exactly 10 gives false.
                    Balance balance = gson.fromJson((String) response, Balance.class);
                    OptimoveAnalytics.INSTANCE.reportCustomEvents(
                            "session_ended",
                            getCloseChatParams(balance.getTotalBalance() > 10));

                }
            }

            @Override
            public void onFailure(Throwable error) {
                // If the balance cannot be fetched, the event is still reported, with the balance
                // flag false.
                if (ConfigurationManager.getInstance().isOptimoveEndSessionEventEnabled())
                    OptimoveAnalytics.INSTANCE.reportCustomEvents(
                            "session_ended",
                            getCloseChatParams(false));

            }
        });

        // The view model gives the duration in seconds; multiplying by 1000 yields the
        // milliseconds getChatDuration expects, and it returns rounded minutes.
        mView.get().sendTrackingEvent(endChatReason, getChatDuration(mViewModel.getChatDuration() * 1000));
        EventTrackingManager.getInstance().onSessionEnded(KserverSessionInfo.getInstance().getExpertId(), KserverSessionInfo.getInstance().getCategoryId());
        // Timers stop here, before showDisconnectedUI reads the chat duration to decide on rating.
        moveToDisconnectedState();
        showDisconnectedUI();
    }

    /**
     * Built from the session fields as they stand when the balance callback runs, not when
     * onCloseChat was called. Both minute values use the rounding in getChatDuration, and
     * is_paid_session is simply the negation of is_only_3_free_minutes.
     */
    private Map<String, Object> getCloseChatParams(boolean hasBalanceOver10) {
        Map<String, Object> closeChatEvent = new HashMap<>();
        closeChatEvent.put("num_of_total_minutes", getChatDuration(mViewModel.getChatDuration() * 1000));
        closeChatEvent.put("num_of_paid_minutes", getChatDuration(paidSessionValue));
        closeChatEvent.put("is_only_3_free_minutes", is3FMChat);
        closeChatEvent.put("is_sale", isSale);
        closeChatEvent.put("session_type", "Chat");
        // A user counts as non-paying at the start when the session's paid session count is zero.
        closeChatEvent.put("is_non_paying_user_at_start_of_session", KserverSessionInfo.getInstance().getPaidSessionCount() == 0);
        closeChatEvent.put("is_copoun_balance_available_at_end_of_session_at_least_10_usd", hasBalanceOver10);
        closeChatEvent.put("is_paid_session", !is3FMChat);
        closeChatEvent.put("end_reason", endChatReason);
        return closeChatEvent;
    }


    public void setIs3FMChat(boolean is3FMChat) {
        this.is3FMChat = is3FMChat;
    }

    /**
     * Converts milliseconds to whole minutes and adds one when the leftover seconds exceed 15.
     * Example: 75,000 ms is 1 min 15 s and gives 1; 76,000 ms is 1 min 16 s and gives 2; 10,000 ms
     * gives 0.
     */
    private long getChatDuration(long duration) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes);
        return seconds > 15 ? minutes + 1 : minutes;
    }

    /**
     * Closes the chat view and relabels the button "Reconnect". Rating is offered only when the
     * expert sent at least one message and the duration is not negative; otherwise the screen
     * exits. The message list is refreshed either way.
     */
    private void showDisconnectedUI() {
        if (mView != null) {
            mView.get().onChatClosed();
            if (mView.get() instanceof ChatFragment)
                ((ChatFragment) mView.get()).setChangeStateBtnTxt("Reconnect");
            if (mViewModel.getLastIncomingMessage() != null && mViewModel.getChatDuration() >= 0) {
                mView.get().showRate();
            } else {
                mView.get().onExitScreen();
            }
            mView.get().NotifyChatMessageChanged();
        }
    }

    /**
     * Disconnects without touching the view: closes the interactor if it was injected, stops all
     * timers, marks the state disconnected and drops unsent messages.
     */
    public void moveToDisconnectedState() {
        if (mInteractor != null)
            mInteractor.onCloseChat();
        mViewModel.stopAllTimers();
        state = DISCONNECTED_STATE;
        mViewModel.clearUnSentMessages();
    }

    /**
     * Only a ChatFragment view gets the dialog; any other view gets nothing.
     */
    private void showHangUpDialog() {
        if (mView.get() instanceof ChatFragment)
            ((ChatFragment) mView.get()).showHangUpDialog();

    }

    /**
     * When connected, this asks before hanging up. When disconnected, it clears the old messages,
     * resets the per-session fields through onReconnect and starts again, which sets the state
     * back to connected. The initial state 0 matches no case, so nothing happens before
     * onStartChat.
     */
    public void onChangeStateClicked() {
        switch (state) {
            case CONNECTED_STATE:
                showHangUpDialog();
                break;
            case DISCONNECTED_STATE:
                mViewModel.getAllChatMessages().clear();
                onReconnect();
                onStartChat();

        }
    }

    /**
     * Resets per-session values so the new session starts with the default end reason, zero paid
     * time and the refresh gate re-armed. It also gets a fresh CompositeDisposable, since
     * OnChatStarted or onDestroy may have disposed the old one.
     */
    private void onReconnect() {
        shouldChangeTranscriptAlpha = true;
        endChatReason = "User ended chat";
        paidSessionValue = 0;
        disposables = new CompositeDisposable();
    }

    /**
     * Only asks the interactor to reconnect; the presenter's own fields and state are left as they
     * are.
     */
    public void reconnect() {
        mInteractor.reconnect();
    }

    /**
     * Error dialog button: if the expert sent no message, the screen just exits; otherwise the
     * chat is closed, which can lead to the rating prompt.
     */
    public void onErrorDialogBtnClick() {
        if (mViewModel.getLastIncomingMessage() == null) {
            onExitScreen();
        } else {
            onCloseChat();
        }
    }

    /**
     * Tracks the rating and optionally reports session_rated, then picks a review prompt. With the
     * in-app review dialog enabled, the threshold is the configured star count. Otherwise ratings
     * of 4 or 5 are tracked as high, and a 5 shows smart reviews when that feature is on. The
     * rating is sent to the server last, in every case.
     */
    public void onRateExpert(int rating, String comment) {
        EventTrackingManager.getInstance().onSessionRated(rating);
        if (ConfigurationManager.getInstance().isOptimoveRateSessionEventEnabled())
            OptimoveAnalytics.INSTANCE.reportCustomEvents(
                    "session_rated",
                    getOptimoveParams(rating));
        if (ConfigurationManager.getInstance().isInAppReviewDialogEnabled()) {
            if (rating >= ConfigurationManager.getInstance().getNumberOfStars())
                mView.get().showInAppReviewDialog();
        } else {
            if (rating >= 4) {
                EventTrackingManager.getInstance().onHighRating();
                if (rating == 5 && ConfigurationManager.getInstance().isSmartReviewsEnabled()) {
                    mView.get().showSmartReviews();
                }
            }
        }

        NewNetworkManager.getInstance().rateExpert(rating, comment);
    }


    /**
     * is_first_paid_session is true when the session's paid session count is zero.
     */
    private Map<String, Object> getOptimoveParams(int rating) {
        Map<String, Object> closeChatEvent = new HashMap<>();
        closeChatEvent.put("rating", rating);
        closeChatEvent.put("is_first_paid_session", KserverSessionInfo.getInstance().getPaidSessionCount() == 0);
        closeChatEvent.put("expert_name", expertName);
        return closeChatEvent;
    }


    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setIsSale(boolean isSale) {
        this.isSale = isSale;
    }


    /**
     * Cancels a still-pending last-transcript request.
     */
    public void onDestroy() {
        disposeRequests();
    }

    public int getState() {
        return state;
    }

    public boolean isThreeFmShown() {
        return threeFmShown;
    }

    public void setThreeFmShown(boolean threeFmShown) {
        this.threeFmShown = threeFmShown;
    }

    /**
     * When connected, back asks before hanging up; when disconnected, it leaves the screen; in any
     * other state it does nothing.
     */
    public void onBackPressed() {
        if (state == CONNECTED_STATE)
            showHangUpDialog();
        if (state == DISCONNECTED_STATE)
            mView.get().onExitScreen();
    }

    /**
     * Failed sends are queued in the view model, and moveToDisconnectedState drops them.
     */
    public void onMessageSentFailed(String message) {
        mViewModel.addUnSentMessage(message);
    }

    /**
     * Skips a container that is already disposed. After this runs, anything added is disposed at
     * once until onReconnect replaces the container.
     */
    private void disposeRequests() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
            disposables.dispose();
        }
    }

    /**
     * Tells whether the next layout click, editor click or new message will refresh the view.
     */
    public boolean shouldChangeTranscriptAlpha() {
        return shouldChangeTranscriptAlpha;
    }

    public void onLayoutClicked() {
        notifyAlphaChanges();
    }

    /**
     * Package-visible hook for incoming messages; like layout and editor clicks, it triggers the
     * one-time refresh.
     */
    void onNewMessageReceived() {
        notifyAlphaChanges();

    }

    public void onEditorClicked() {
        notifyAlphaChanges();
    }
}
