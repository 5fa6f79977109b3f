/*
 * Sends one chat text: DATA holds the text under TEXT and the paste flag under PASTE, msgID is
 * 1084, and the source is the member id from PrefsManager.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class KM_ChatMessage extends BaseMessage{

    String message;
    boolean isPasted;

    public KM_ChatMessage(String message, boolean isPasted) {
        this.message = message;
        this.isPasted = isPasted;
    }

    @Override
    Object getDataObject() {
        JSONObject dataObj = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a null message leaves TEXT
            // out of DATA.
            dataObj.put("TEXT", message);
            dataObj.put("PASTE", isPasted);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataObj;
    }

    @Override
    String getSource() {
        // Read from preferences on every build, so a member id changed later shows up in messages
        // built afterwards.
        return PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();
    }

    @Override
    int getMessageId() {
        return 1084;
    }
}
