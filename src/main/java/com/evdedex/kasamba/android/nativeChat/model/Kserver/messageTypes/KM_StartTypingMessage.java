/*
 * Message with id 2082 and a JSON null DATA; its source is the member id from PrefsManager instead
 * of the base default.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.PrefsManager;

import org.json.JSONObject;

public class KM_StartTypingMessage extends BaseMessage {
    @Override
    Object getDataObject() {
        return JSONObject.NULL;
    }

    @Override
    String getSource() {
        // Same source lookup as KM_ClientCancelledTyping, read again on every build.
        return PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();
    }

    @Override
    int getMessageId() {
        return 2082;
    }
}
