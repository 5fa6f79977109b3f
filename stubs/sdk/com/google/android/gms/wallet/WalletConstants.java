// Stands in for Google Pay's WalletConstants (the payment environments).
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
}
