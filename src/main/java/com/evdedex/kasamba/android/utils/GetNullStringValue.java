package com.evdedex.kasamba.android.utils;

public class GetNullStringValue {

    /**
     * "" for null or for the text "null" (how a JSON null reads back), otherwise the value.
     */
    public static String getStringValue(String value) {
        return value == null || value.equals("null") ? "" : value;
    }
}
