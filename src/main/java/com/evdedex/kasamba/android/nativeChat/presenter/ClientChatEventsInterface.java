/*
 * Actions the client starts during a chat; the presenter passes most of them on to the server
 * interactor.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

public interface ClientChatEventsInterface {
     void onStartChat();
     void onMessageSent(String content, Boolean isUserMessage);
     void onClientCancelledTyping();
     void onClientTyping();
     void onCloseChat();
     void send3FmEnded();
}
