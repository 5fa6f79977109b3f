/*
 * Holds the current chat session's details in one process-wide instance: getInstance creates it
 * lazily, and clearInstance drops it so the next call starts empty. setSessionInfo parses a JSON
 * string, and the getters read its keys on every call: ExpertID, MemberID, CatID and
 * MemberPaidSessionsCount at the top level, and HostName and ApplicationSecureParamsToken inside
 * connectionData. The session id, user agent and expert fee are plain values set separately. Each
 * JSON getter reports any failure (missing key, wrong type or info never set) through
 * LogglyManager and falls back to null, or to 0 for the paid count.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver;

import com.evdedex.kasamba.android.managers.LogglyManager;

import org.json.JSONObject;

public class KserverSessionInfo {
    private String sessionId;
    private String userAgent;

    public void setSessionInfo(String sessionInfo) {
        try {
            // If parsing throws, this assignment never runs, so the earlier parsed info (or null)
            // stays in place and the getters keep reading it.
            this.sessionInfo = new JSONObject(sessionInfo);
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
        }
    }

    public String getToken() {
        try {
            return sessionInfo.getJSONObject("connectionData").getString("ApplicationSecureParamsToken");
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
            return null;
        }
    }

    /**
     * Package-visible, unlike the other getters, so only code in this package can read the host.
     */
    String getHostName() {
        try {
            return sessionInfo.getJSONObject("connectionData").getString("HostName");
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
            return null;
        }
    }

    /**
     * Null until setSessionInfo succeeds; each getter catches the resulting NullPointerException,
     * so it reports and returns its fallback instead of throwing.
     */
    private JSONObject sessionInfo;
    private static KserverSessionInfo sInstance;
    /**
     * Raw string as given to setExpertFee; it is parsed only in getExpertFeePerMinute.
     */
    private String expertFee;

    public static KserverSessionInfo getInstance() {
        if (sInstance == null) {
            sInstance = new KserverSessionInfo();
        }

        return sInstance;
    }

    /**
     * After this, getInstance returns a new empty object, so the session info, ids and fee must be
     * set again.
     */
    public static void clearInstance() {
        sInstance = null;
    }

    public String getExpertId() {
        try {
            return sessionInfo.getString("ExpertID");
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
            return null;
        }
    }

    public String getClienttId() {
        try {
            return sessionInfo.getString("MemberID");
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
            return null;
        }
    }

    public String getCategoryId() {
        try {
            return sessionInfo.getString("CatID");
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
            return null;
        }
    }

    public boolean isNPC(){
        try {
            // getPaidSessionCount already turns any failure into 0, so a missing count or unset
            // info also makes this return true.
            return getPaidSessionCount() == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getPaidSessionCount() {
        try {
            return sessionInfo.getInt("MemberPaidSessionsCount");
        } catch (Exception e) {
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                    e.getMessage(), false, LogglyManager.exceptionTag);
            return 0;
        }
    }

    public String getExpertFee() {
        return expertFee;
    }

    /**
     * Package-visible, so only code in this package can set the fee.
     */
    void setExpertFee(String expertFee) {
        this.expertFee = expertFee;
    }

    /**
     * Converts the fee by dividing by 60, e.g. "30" gives "0.5" and "60" gives "1.0". A fee not yet
     * received or empty returns null, and an unparseable one is reported and returns null.
     */
    public String getExpertFeePerMinute() {
        if(expertFee != null && !expertFee.isEmpty()){
            try {
                return String.valueOf(Double.parseDouble(expertFee) / 60d);
            } catch (Exception e) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                        e.getMessage(), false, LogglyManager.exceptionTag);
                return null;
            }
        }else return null;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

}
