/*
 * A dialog button labelled "Ok" that forwards each click to the chat presenter through
 * onErrorDialogBtnClick.
 */
package com.evdedex.kasamba.android.nativeChat.model;

import android.content.DialogInterface;

import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;

public class ChatEndedDialog extends ChatDialogButton{
    ChatEventsPresenter mPresenter;
    public ChatEndedDialog(ChatEventsPresenter presenter) {
        super();
        mBtnText = "Ok";
        // The presenter has to be non-null, because onClick calls it without a check.
        mPresenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        mPresenter.onErrorDialogBtnClick();
    }
}
