/*
 * Operations a chat screen offers: list change notifications, online or offline mode, session
 * start and close, dialogs, review and rating prompts, and tracking events.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import com.evdedex.kasamba.android.nativeChat.model.ChatDialogButton;

public interface ChatViewInterface {

    void NotifyItemDeleted();

    void NotifyItemInserted();

    void NotifyChatMessageChanged();

     void showChatStarted();

    void onChatClosed();

    void showFeeChanged();

    void onExitScreen();

    void onStartChat();

    void onFirstPaidSession();

    void paidChatSessionFrom3fm();

    void showInAppReviewDialog();

    void setOfflineMode();

    void setOnlineMode();

    void chatHire();

    void show3FM();

    void showSystemMesage(String text);

    void showDialog(String title, String txt,ChatDialogButton positiveButton,ChatDialogButton negativeButton);

    void showSmartReviews();

    void showRate();

    void sendTrackingEvent(String eventName, long expertId);

    void showPaidSessionBegun();
}
