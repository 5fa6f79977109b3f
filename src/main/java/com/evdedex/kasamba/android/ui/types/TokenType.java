package com.evdedex.kasamba.android.ui.types;

/**
 * The token_type of a stored credit card.
 */
public enum TokenType {
    GOOGLE_PAY(1);

    private final int type;

    TokenType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
