/*
 * Gson model of the member details response: each field is filled from the JSON key named in its
 * SerializedName, which may differ from the Java name, and is read through getters. Setters let
 * code update values locally. tierId has only a getter, so it changes only through
 * deserialisation.
 */
package com.evdedex.kasamba.android.types;

import com.google.gson.annotations.SerializedName;

public class MemberDetails {

    /**
     * Gson matches these names exactly, so the casing in each annotation must follow the server
     * payload.
     */
    @SerializedName("isVip")
    private boolean isVip;

    @SerializedName("responseStatus")
    private int responseStatus;

    /**
     * The JSON key is "absoluteAnyPaidSession" while the accessors are isAnyPaidSession and
     * setAnyPaidSession. Renaming the field keeps the mapping, but changing the annotation breaks
     * it.
     */
    @SerializedName("absoluteAnyPaidSession")
    private boolean isAnyPaidSession;

    @SerializedName("userEmail")
    private String userEmail;

    /**
     * Written by both setUserSign and setUserZodiacSign, which are interchangeable.
     */
    @SerializedName("userZodiacSign")
    private int userZodiacSign;

    @SerializedName("userCurrencyCode")
    private int userCurrencyCode;

    @SerializedName("didDoChat")
    private boolean didDoChat;

    @SerializedName("didDoVoice")
    private boolean didDoVoice;

    @SerializedName("isValidEmail")
    private boolean isValidEmail;

    @SerializedName("tierId")
    private int tierId;

    @SerializedName("userRegistrationSiteId")
    private int userRegistrationSiteId;

    /**
     * Only the zodiac sign is set; every other field keeps its Java default of false, 0 or null
     * until it is set.
     */
    public MemberDetails(int userSign) {
        setUserSign(userSign);
    }

    public void setUserSign(int userSign) {
        this.userZodiacSign = userSign;
    }

    public boolean isDidDoVoice() {
        return didDoVoice;
    }

    public void setDidDoVoice(boolean didDoVoice) {
        this.didDoVoice = didDoVoice;
    }

    public boolean isDidDoChat() {
        return didDoChat;
    }

    public void setDidDoChat(boolean didDoChat) {
        this.didDoChat = didDoChat;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getUserRegistrationSiteId() {
        return userRegistrationSiteId;
    }

    public void setUserRegistrationSiteId(int userRegistrationSiteId) {
        this.userRegistrationSiteId = userRegistrationSiteId;
    }

    public int getUserZodiacSign() {
        return userZodiacSign;
    }

    public void setUserZodiacSign(int userZodiacSign) {
        this.userZodiacSign = userZodiacSign;
    }

    public int getUserCurrencyCode() {
        return userCurrencyCode;
    }

    public void setUserCurrencyCode(int userCurrencyCode) {
        this.userCurrencyCode = userCurrencyCode;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(int responseStatus) {
        this.responseStatus = responseStatus;
    }

    public int getTierId() {
        return tierId;
    }

    public boolean isValidEmail() {
        return isValidEmail;
    }

    public void setValidEmail(boolean validEmail) {
        isValidEmail = validEmail;
    }

    public boolean isAnyPaidSession() {
        return isAnyPaidSession;
    }

    public void setAnyPaidSession(boolean anyPaidSession) {
        isAnyPaidSession = anyPaidSession;
    }
}
