/*
 * Static helpers that parse a raw chat event JSON string and pull single fields from its MSG
 * object, either from the MSGH header or the MSGDATA body. Each helper parses the whole string
 * again. On a JSON error it prints the stack trace and returns a fallback of 0, null or false.
 * hangUpNoReason is the fallback that showHangUpReason returns.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver;

import org.json.JSONException;
import org.json.JSONObject;

public class KserverJsonParser {

    public static final int hangUpNoReason = 0;
    public static final int balanceDepleted=3;
    public static final int expertQuit=4;
    public static final int expertDisconnected=5;
    public static final int kServerShutDown=6;
    public static final int billingInfoFailed=7;
    public static final int generalError=9;



    static int showHangUpReason(String eventJson) {
        int closureReason;
        try {
            JSONObject main;

            main = new JSONObject(eventJson);
            JSONObject msg = main.getJSONObject("MSG");
            JSONObject msgData = msg.getJSONObject("MSGDATA");
            // The reason arrives as a string and is parsed. A non-numeric value throws
            // NumberFormatException, which this catch does not cover, so it reaches the caller.
            closureReason = Integer.parseInt(msgData.getString("CLOSURE_REASON"));
            return  closureReason;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hangUpNoReason;
    }

    public static int getMessageId(String eventJson) {
        int msgId = 0;
        try {
            JSONObject  main = new JSONObject(eventJson);
            JSONObject msg = main.getJSONObject("MSG");
            JSONObject msgH = msg.getJSONObject("MSGH");
            // Gives 0 on JSON errors, but a non-numeric MSGID throws NumberFormatException to the
            // caller.
            msgId = Integer.parseInt(msgH.getString("MSGID"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgId;
    }

    static int getSource(String eventJson) {
        int source=0;
        try {
            JSONObject main = new JSONObject(eventJson);
            JSONObject msg = main.getJSONObject("MSG");
            JSONObject msgH = msg.getJSONObject("MSGH");
            source = Integer.parseInt(msgH.getString("SOURCE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

    static char[] getMessageText(String eventJson){

        try {
            JSONObject main = new JSONObject(eventJson);
            JSONObject msg = main.getJSONObject("MSG");
            JSONObject msgData = msg.getJSONObject("MSGDATA");
            String text =  msgData.getString("TEXT");
            // Returned as a char array; the interactor turns an empty array into a single space.
            return text.toCharArray();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    static String getSessionId(String eventJson){
        String sessionId = null;
        try {
            JSONObject main = new JSONObject(eventJson);
            JSONObject msg = main.getJSONObject("MSG");
            // Reads the MSGH header, not MSGDATA; the session id is its DEST field.
            JSONObject msgData = msg.getJSONObject("MSGH");
            sessionId = msgData.getString("DEST");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sessionId;
    }
    static boolean isAutoHire(String eventJson) {
        try {
            JSONObject main = new JSONObject(eventJson);
            JSONObject msg = main.getJSONObject("MSG");
            JSONObject msgData = msg.getJSONObject("MSGDATA");
            // optString does not throw on a missing key, so only a value of "1" under either
            // spelling turns auto-hire on.
            return msgData.optString("AUTO_HIRE_EXPERT").equals("1") ||
                    msgData.optString("AutoHireExpert").equals("1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    static boolean is3FmStarted(String eventJson) {
        try {
            JSONObject main = new JSONObject(eventJson);
            JSONObject msg = main.getJSONObject("MSG");
            JSONObject msgData = msg.getJSONObject("MSGDATA");
            JSONObject flashParams = msgData.getJSONObject("Params").getJSONObject("FlashParams");
            // Free minutes count as started when clusterFreeMinutes is not "0", or else when
            // fmValue is not "0". For example, "0" and "5" gives true, and "0" and "0" gives
            // false. If Params, FlashParams or a key that gets read is missing, the result is
            // false.
            boolean is3FmStarted = !flashParams.getString("clusterFreeMinutes").equals("0");
            if (!is3FmStarted) {
                is3FmStarted = !flashParams.getString("fmValue").equals("0");
            }
            return is3FmStarted;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
}
