/*
 * Callbacks for server-side chat events: session start and paid start, expert refusals, closures
 * or fee changes, errors, and system text to show.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

public interface ServerChatEventsInterface {

    void refusedReading();

    void PaidSessionBegun();

    void onPsychicUnavailable();

    void onFailedToStartChat();

    void onServerError(String errorMessage);

    void onExpertTechIssues();

    void onExpertRefused();

    void onConnectionError();

    void onExpertClosedSession(int closeReason);

    void onExpertChangedFee();

    void OnChatStarted();

    void showSystemMessage(String txt);

    void show3FM();

}
