/*
 * Keeps the chat's message list and its timers. Messages live in an insertion-ordered map keyed by
 * random UUIDs, so a list position is turned into a key by walking the key set. Timers run an
 * elapsed-time clock, a typing-idle check, a 25-second reconnection window and a three-minute
 * countdown. Their outcomes go to the presenter, which setPresenter must supply before any timer
 * fires.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;
import com.evdedex.kasamba.android.utils.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class ChatViewModel {

    private LinkedHashMap<String, ChatMessage> mChatMessages = new LinkedHashMap<>();
    private List<String> unSentMessages = new ArrayList<>();
    private ChatEventsPresenter mPresenter;
    private ChatFragment mListener;
    private int chatDuration = 0;
    private long initialTime;

    private Timer chatTimer;
    private static final int ONE_SECOND = 1000;
    private Timer TypingIntervalTimer;
    /**
     * 180000 ms is three minutes. Only the finish matters; at that point the presenter is told the
     * countdown ended.
     */
    private CountDownTimer threeFmTimer = new CountDownTimer(180000, ONE_SECOND) {
        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            mPresenter.send3FmEnded();
        }
    };

    /**
     * Checks network availability each second for up to 25 seconds. CountDownTimer also ticks
     * right after start, so a network that is already available reconnects almost at once.
     */
    private CountDownTimer reconnectionTimer = new CountDownTimer(25000, ONE_SECOND) {
        public void onTick(long millisUntilFinished) {
            Log.i("reconnectTimer", "started");
            if (Utility.isNetworkAvailable()) {
                mPresenter.reconnect();
                Log.i("reconnectTimer", "network detected");
                // Cancelling here keeps onFinish from running, so a successful reconnect is not
                // followed by the disconnect path.
                this.cancel();
            }

        }

        public void onFinish() {
            mPresenter.moveToDisconnectedState();
            mPresenter.onConnectionError();
        }
    };

    public ChatViewModel(ChatFragment listener) {

        mListener = listener;
    }

    public ChatEventsPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(ChatEventsPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Duration is recomputed from the start time on each tick rather than counted, so late ticks
     * cause no drift: 65,400 ms elapsed gives 65.
     */
    public void startChatTimer() {
        initialTime = SystemClock.elapsedRealtime();

        chatTimer = new Timer();
        chatTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                chatDuration = (int) ((SystemClock.elapsedRealtime() - initialTime) / 1000);
                // Timer tasks run on a background thread, so the fragment update is posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(() -> mListener.updateTimer(chatDuration));


            }
        }, ONE_SECOND, ONE_SECOND);
    }

    protected void onCleared() {
        mPresenter.moveToDisconnectedState();
        KasambaApplication.resetDagger();
        KserverSessionInfo.clearInstance();
    }

    public void stopAllTimers() {

        stopTypingTimer();
        stopChatTimer();
        stopReconnectionTimer();
        stop3FmTimer();
    }

    /**
     * Each second, on the main thread, checks the fragment's last typing time; 0 means no typing
     * is in progress. After three or more whole seconds without typing, typing is cancelled and
     * this task stops. For example, last typing at 10,000 ms and a check at 13,200 ms give 3,
     * which cancels.
     */
    public void startTypingTimer() {

        TypingIntervalTimer = new Timer();
        TypingIntervalTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mListener.getLastTypingTime() != 0) {
                        long runningTime = (System.currentTimeMillis() - mListener.getLastTypingTime()) / 1000;
                        if (runningTime >= 3) {
                            cancelTyping();
                            this.cancel();
                        }
                    }
                });
            }
        }, ONE_SECOND, ONE_SECOND);

    }

    void cancelTyping() {
        mPresenter.onClientCancelledTyping();
        mListener.setLastTypingTime(0);

    }

    private void stopTypingTimer() {

        if (TypingIntervalTimer != null) {
            TypingIntervalTimer.cancel();
        }

    }

    public void start3FmTimer() {
        threeFmTimer.start();
    }

    public void stopChatTimer() {

        if (chatTimer != null) {
            chatTimer.cancel();
        }

    }

    private void stop3FmTimer() {
        threeFmTimer.cancel();
    }

    public void startReconnectionTimer() {
        reconnectionTimer.cancel();
        reconnectionTimer.start();
    }

    public void stopReconnectionTimer() {
        reconnectionTimer.cancel();
    }

    public LinkedHashMap<String, ChatMessage> getAllChatMessages() {
        return mChatMessages;
    }

    public void addNewMessage(ChatMessage chatMessage) {
        // Each call makes a new random key, so adding the same object twice creates two rows.
        mChatMessages.put(UUID.randomUUID().toString(), chatMessage);

    }

    /**
     * GUID must be a key currently in the map; otherwise get returns null and setMessage throws.
     */
    public void updateLastMessage(String GUID, String message) {

        mChatMessages.get(GUID).setMessage(message);

    }

    /**
     * Walks back from the newest entry and removes the first incoming message it finds, so at most
     * one message is removed.
     */
    public void deleteLastMessage() {
        for (int i = mChatMessages.size() - 1; i > 0; i--) {
            if (getElementByIndex(i).getType() == ChatFragment.INCOMING_MESSAGE) {
                mChatMessages.remove(getKeyByPosition(i));
                break;
            }

        }
    }

    public boolean isLastMessageIncoming() {
        return getElementByIndex(mChatMessages.size() - 1).getType() == ChatFragment.INCOMING_MESSAGE;
    }

    ChatMessage getElementByIndex(int position) {
        return getAllChatMessages().get(mChatMessages.keySet().toArray()[position]);
    }

    /**
     * Returns 1 when the lookup throws, such as for an empty list or a position past the end.
     */
    int getLatItemType(int position) {
        int lastType = 1;
        try {
            lastType = getElementByIndex(position).getType();
        } catch (Exception e) {
            // list is empty
        }

        return lastType;
    }

    /**
     * A position one past the end falls back to the previous key: with three keys, position 3
     * returns the key at 2.
     */
    String getKeyByPosition(int position) {

        String key;

        try {
            key = mChatMessages.keySet().toArray()[position].toString();

        } catch (
                IndexOutOfBoundsException e) {
            key = mChatMessages.keySet().toArray()[position - 1].toString();
        }


        return key;

    }

    /**
     * Searches from newest to oldest and returns the text of the first incoming message that was
     * not loaded from a transcript.
     */
    public String getLastIncomingMessage() {
        if (mChatMessages.isEmpty()) return null;
        for (int i = mChatMessages.size() - 1; i > 0; i--) {
            ChatMessage msg = getElementByIndex(i);
            if (msg.getType() == ChatFragment.INCOMING_MESSAGE && !msg.isFromTranscript()) return getElementByIndex(i).getMessage();
        }
        return null;

    }

    public String getLastMessageGUID() {
        if (mChatMessages.isEmpty()) return null;
        for (int i = mChatMessages.size() - 1; i > 0; i--) {
            if (getElementByIndex(i).getType() == ChatFragment.INCOMING_MESSAGE) return getKeyByPosition(i);
        }
        return null;

    }

    public int getChatDuration() {
        return chatDuration;
    }

    public void addUnSentMessage(String text) {
        unSentMessages.add(text);
    }

    public void clearUnSentMessages() {
        unSentMessages.clear();
    }

    /**
     * Each queued text goes to the presenter in order, with false as the second argument; the
     * queue is then emptied.
     */
    private void sentUnSentMessages() {
        for (String unsentText : unSentMessages) {
            mPresenter.onMessageSent(unsentText, false);
        }

        unSentMessages.clear();
    }

    /**
     * Stops the reconnection countdown first, so its onFinish cannot report a disconnect after
     * reconnecting, and then sends the queued texts.
     */
    public void onReconnect() {
        stopReconnectionTimer();
        sentUnSentMessages();

    }
}
