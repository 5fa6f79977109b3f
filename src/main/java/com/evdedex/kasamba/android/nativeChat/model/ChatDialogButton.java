/*
 * A dialog button that stores only its label text and whose click handler does nothing, so
 * subclasses such as ChatEndedDialog override onClick to act.
 */
package com.evdedex.kasamba.android.nativeChat.model;

import android.content.DialogInterface;

public class ChatDialogButton implements DialogInterface.OnClickListener {

    String mBtnText;
    public ChatDialogButton(String btnTxt, DialogInterface.OnClickListener listener){
        mBtnText=btnTxt;
    }

    public ChatDialogButton(String btnTxt){
        mBtnText = btnTxt;
    }

    /**
     * Leaves mBtnText null, so a subclass using this constructor sets the text itself.
     */
    public ChatDialogButton() {

    }

    public String getBtnText(){
        return mBtnText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
