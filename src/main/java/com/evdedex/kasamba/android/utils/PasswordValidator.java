package com.evdedex.kasamba.android.utils;

import java.util.Locale;

/**
 * The sign-up password rules: 6 to 20 characters, printable ASCII without spaces, and none of the
 * words a password must not contain.
 */
public class PasswordValidator {

    public enum PasswordErrorState {
        WRONG_LENGTH,
        UNSUPPORTED_CHARACTERS,
        FORBIDDEN_WORDS,
        ok
    }

    private static final int MIN_LENGTH = 6;
    private static final int MAX_LENGTH = 20;
    private static final String[] FORBIDDEN = {"password", "qwerty", "123456"};

    /**
     * The checks run in the order of the states, so a short password with a space is WRONG_LENGTH.
     */
    public static PasswordErrorState validate(String password) {
        if (password == null || password.length() < MIN_LENGTH || password.length() > MAX_LENGTH) {
            return PasswordErrorState.WRONG_LENGTH;
        }
        if (!password.matches("[\\x21-\\x7E]+")) {
            return PasswordErrorState.UNSUPPORTED_CHARACTERS;
        }
        String lower = password.toLowerCase(Locale.ENGLISH);
        for (String word : FORBIDDEN) {
            if (lower.contains(word)) {
                return PasswordErrorState.FORBIDDEN_WORDS;
            }
        }
        return PasswordErrorState.ok;
    }
}
