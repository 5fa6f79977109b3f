/*
 * Gson model binding the JSON keys "Id" and "Reason" to private fields read through getters;
 * getRefreshToken returns it.
 */
package com.evdedex.kasamba.android.network;

import com.google.gson.annotations.SerializedName;

public class Reason {
    @SerializedName("Id")
    private String id;
    @SerializedName("Reason")
    private int mRreason;

    public String getId() {
        return id;
    }
    public int getReason() {
        return mRreason;
    }
}
