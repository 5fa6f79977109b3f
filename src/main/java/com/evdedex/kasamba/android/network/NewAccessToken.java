package com.evdedex.kasamba.android.network;

import com.evdedex.kasamba.android.utils.DateUtilsKt;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Token reply of oauth/loginfortoken for a refresh; the dates are the server's ".issued" and
 * ".expires" texts.
 */
public class NewAccessToken {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName(".issued")
    private String issued;
    @SerializedName(".expires")
    private String expires;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Expiry time in epoch milliseconds.
     */
    public long getExpires() {
        return DateUtilsKt.getLoginTime(expires);
    }

    public Date getIssuedAsDate() {
        return DateUtilsKt.getLoginDate(issued);
    }

    /**
     * Lifetime in seconds.
     */
    public long getExpiry() {
        return expiresIn;
    }
}
