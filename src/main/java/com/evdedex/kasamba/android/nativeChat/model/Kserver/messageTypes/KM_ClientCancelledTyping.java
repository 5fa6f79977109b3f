/*
 * Message with id 2083 and a JSON null DATA; its source is the member id from PrefsManager instead
 * of the base default.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.managers.PrefsManager;

import org.json.JSONObject;

public class KM_ClientCancelledTyping extends BaseMessage {
    @Override
    Object getDataObject() {
        return JSONObject.NULL;
    }

    @Override
    String getSource() {
        // Same source lookup as KM_ChatMessage and KM_StartTypingMessage, so all three carry the
        // member id.
        return PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();
    }

    @Override
    int getMessageId() {
        return 2083;
    }
}
