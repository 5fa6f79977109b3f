package com.evdedex.kasamba.android.utils;

import android.util.Patterns;

public class EmailValidator {

    /**
     * True for a well-formed address such as "name@host.com"; surrounding spaces are not allowed.
     */
    public static boolean validate(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
