package com.evdedex.kasamba.android.ui.types;

import com.google.gson.annotations.SerializedName;

/**
 * One sign's forecast. The server numbers the signs from 1 (Aries) to 12 (Pisces).
 */
public class HoroscopeList {
    @SerializedName("sign")
    int sign;
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
