/*
 * Lets a presenter receive its chat view and later release it.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

import com.evdedex.kasamba.android.nativeChat.view.ChatViewInterface;

public interface ChatPresenterContract {
    void attachView(ChatViewInterface chatViewInterface);
    void deAttachView();
}
