/*
 * Login message with id 2035: DATA carries the session token from KserverSessionInfo under GUID
 * and a fixed version string under VER.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes;

import com.evdedex.kasamba.android.nativeChat.model.Kserver.KserverSessionInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginMessage extends BaseMessage {

    @Override
    Object getDataObject() {
        JSONObject dataObj = new JSONObject();
        try {
            // If setSessionInfo has not run, getToken returns null, and putting null removes the
            // key, so GUID is left out.
            dataObj.put("GUID", KserverSessionInfo.getInstance().getToken());
            dataObj.put("VER", "Native Android 1.0");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dataObj;
    }

    @Override
    int getMessageId() {
        return 2035;
    }
}
