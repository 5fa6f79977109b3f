/*
 * Builds the JSON envelope shared by the outgoing messages: buildJson puts the subclass's
 * getDataObject under DATA and its getMessageId in the header as msgID. The header's source comes
 * from getSource (default "0"), and its other fields are fixed. The result is serialized through
 * New Relic's JSONObjectInstrumentation.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver.messageTypes;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMessage {
    public String buildJson() {
        JSONObject root = new JSONObject();
        try {
            JSONObject msgObj = new JSONObject();

            msgObj.put("en", "000");// hard coded

            JSONObject headerObj = new JSONObject();

            headerObj.put("msgID", getMessageId());
            headerObj.put("seqNum", "0");
            headerObj.put("appID", "3083");
            headerObj.put("source", getSource());
            headerObj.put("dest", "0");
            headerObj.put("sessionID", "0");

            msgObj.put("HEADER", headerObj);

            msgObj.put("DATA", getDataObject());

            // MSG is added to root last, so if any earlier put throws, the exception is only
            // printed and the caller receives "{}".
            root.put("MSG", msgObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return root instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) root) : root.toString();
    }

    String getSource() {
        return "0";
    }

    abstract Object getDataObject();

    abstract int getMessageId();
}
