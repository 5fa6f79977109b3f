/*
 * Message with id 1078, a JSON null DATA and the base default source "0".
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes;

import org.json.JSONObject;

public class KM_CloseSessionMessage extends BaseMessage  {

    @Override
    Object getDataObject() {
        return JSONObject.NULL;
    }

    @Override
    int getMessageId() {
        return 1078;
    }
}
