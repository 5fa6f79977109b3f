/*
 * Callback that delivers one incoming chat message as a character array.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

public interface MessageReceivedInterface {
    void onMessageReceived(char[] message);
}
