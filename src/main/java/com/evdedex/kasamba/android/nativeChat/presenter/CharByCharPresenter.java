/*
 * Turns a stream of received characters into incoming chat bubbles, one character at a time.
 * onMessageReceived edits the last incoming message in ChatViewModel and tells the attached view
 * what changed. The startNewMessage flag decides whether the next character opens a new bubble.
 * attachView must run first: it sets the view and injects the view model and ChatEventsPresenter.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.nativeChat.view.ChatFragment;
import com.evdedex.kasamba.android.nativeChat.view.ChatMessage;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewInterface;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewModel;

import javax.inject.Inject;

public class CharByCharPresenter implements MessageReceivedInterface, ChatPresenterContract {

    public static char newLineChar = '\n';
    public static char spaceChar = ' ';
    public static char deleteChar = '\b';

    /**
     * Used only by filterSpecialChars to strip these control characters.
     */
    private static String newLineStr = new String(new char[]{newLineChar});
    private static String deleteCharStr = new String(new char[]{deleteChar});

    ChatViewInterface mView;
    @Inject ChatViewModel mViewModel;
    @Inject ChatEventsPresenter mPresenter;

    /**
     * Set after a newline, a space ending a long or non-incoming message, or when there is no last
     * message; cleared when a new bubble opens.
     */
    boolean startNewMessage;

    @Override
    public void onMessageReceived(char[] receivedMessage) {
        // Trace for "hi\nyo": h opens "h", i gives "hi", the newline gives "hi\n" and sets the
        // flag, y opens "y", and o gives "yo".
        for (char c : receivedMessage) {
            String lastMsg = mViewModel.getLastIncomingMessage();

            if (lastMsg == null) startNewMessage = true;

            if (c == deleteChar) {
                if (lastMsg == null) continue;

                // A backspace on a one-character bubble removes the whole bubble; otherwise only
                // its last character is trimmed, e.g. "yo" becomes "y".
                if (lastMsg.length() == 1) {
                    mViewModel.deleteLastMessage();
                    mView.NotifyItemDeleted();
                    mView.NotifyChatMessageChanged();
                } else {
                    updateExistingMessage(mViewModel.getLastMessageGUID(), lastMsg.substring(0, mViewModel.getLastIncomingMessage().length() - 1));
                }
            } else {
                // Only reached when lastMsg is non-null, because a null lastMsg already set the
                // flag; a bubble ending in a newline forces a new one.
                if (!startNewMessage && lastMsg.getBytes()[lastMsg.getBytes().length - 1] == newLineChar) {
                    startNewMessage = true;
                }

                if (startNewMessage && c != newLineChar) {
                    startNewMessage = false;
                    onNewMessage(new String(new char[]{c}));
                } else if (lastMsg == null && c == newLineChar) {
                    startNewMessage = true;
                    continue;
                } else {
                    // This branch also runs when the flag is set but c is a newline and a bubble
                    // exists, so that newline is appended to the old bubble.
                    String updatedText = lastMsg + new String(new char[]{c});
                    updateExistingMessage(mViewModel.getLastMessageGUID(), updatedText);

                    if (c == newLineChar || (!mViewModel.isLastMessageIncoming() && c == spaceChar)) {
                        startNewMessage = true;
                    }
                    //also starting a new message if the current one is over 200 char long
                    if (updatedText.length() > 200 && c == spaceChar) {
                        startNewMessage = true;
                    }
                }
            }
        }
    }

    private void updateExistingMessage(String messageReceiver, String receivedString) {
        mViewModel.updateLastMessage(messageReceiver, receivedString);
        mView.NotifyChatMessageChanged();
    }

    private void onNewMessage(String receivedMessage) {

        // The message is always added to the model, but the view and the events presenter are only
        // notified when the guard below passes.
        mViewModel.addNewMessage(new ChatMessage(ChatFragment.INCOMING_MESSAGE, receivedMessage));

        // state 2: chat already finished
        if (!receivedMessage.isEmpty() && mPresenter != null && mPresenter.getState() != 2) {
            mView.NotifyItemInserted();
            mPresenter.onNewMessageReceived();
        }
    }

    /**
     * Removes every newline and backspace, then trims, e.g. "a\b\nb " becomes "ab".
     */
    public static String filterSpecialChars(String msg) {
        return msg.replace(newLineStr, "").replace(deleteCharStr, "").trim();
    }

    @Override
    public void attachView(ChatViewInterface mView) {
        this.mView = mView;
        // Injection happens here, so mViewModel and mPresenter stay null until the first
        // attachView.
        KasambaApplication.getAppComponent().inject(this);
    }

    @Override
    public void deAttachView() {
        mView = null;
    }
}
