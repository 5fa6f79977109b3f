/*
 * Normalises a login token into one set of fields, either from explicit values or from a raw JSON
 * object, a refreshed NewAccessToken, or a login-for-token, Google or Facebook response. Expiry is
 * taken from a numeric value when there is one and is otherwise parsed from a date string; if
 * neither is available, mExpires stays 0. The private access token is written only through
 * setAccessToken.
 */
package com.evdedex.kasamba.android.types;

import com.evdedex.kasamba.android.authentication.data.entity.response.FacebookResponse;
import com.evdedex.kasamba.android.authentication.data.entity.response.GoogleResponse;
import com.evdedex.kasamba.android.authentication.data.entity.response.LoginForTokenResponse;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.network.NewAccessToken;
import com.evdedex.kasamba.android.utils.DateUtilsKt;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginToken {

	public long mExpires ;
	public Date mIssued;
	public String mType;
	public String mRefreshToken;
	private String mAccessToken;
	public long mExpiresIn ;

    public LoginToken(Long expires, Date issued, String token_type,
			String refresh_token, String access_token, long expiresIn){
		mExpires = expires;
		mIssued = issued;
		mType = token_type;
		mRefreshToken = refresh_token;
		setAccessToken(access_token);
		mExpiresIn = expiresIn;

	}

    /**
     * The steps run in order inside one try. If ".issued" is missing, the JSONException skips the
     * refresh token, access token, type and expires_in, which stay null or 0, and the error is
     * printed and reported at error level. Absent optional keys do not throw, because optString
     * and optLong substitute their defaults.
     */
    public LoginToken(JSONObject json){
        try {
			// A numeric "expires" takes precedence over the ".expires" date string; with neither,
			// mExpires stays 0.
			if(json.has("expires")){
				mExpires = json.getLong("expires");

			}else if(json.has(".expires")){
				mExpires = DateUtilsKt.getLoginTime(json.getString(".expires"));
			}
			mIssued = DateUtilsKt.getLoginDate(json.getString(".issued"));
			mRefreshToken = json.optString("refresh_token");
			setAccessToken(json.optString("access_token"));
			mType = json.optString("token_type");
			mExpiresIn = json.optLong("expires_in");
		} catch (JSONException e) {
			e.printStackTrace();
			String msg = e.getMessage();
			// the token JSON is left out of the report because it holds the access and refresh tokens
			LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "LoginToken- constructor error: " + msg, false, LogglyManager.exceptionTag);
		}
	}

	/**
	 * The refresh token comes from the caller, not from newToken.
	 */
	public LoginToken(NewAccessToken newToken, String refreshToken) {
		mExpires = newToken.getExpires();
		mIssued = newToken.getIssuedAsDate();
		mType = newToken.getTokenType();
		mRefreshToken = refreshToken;
		setAccessToken(newToken.getAccessToken());
		mExpiresIn = newToken.getExpiry();
	}

	/**
	 * A zero getExpires() counts as absent, so the expiry date string is used instead; if that is
	 * empty too, mExpires stays 0. The Google and Facebook constructors below follow the same
	 * rule.
	 */
	public LoginToken(LoginForTokenResponse tokenResponse) {
		if (tokenResponse.getExpires() != 0) {
			mExpires = tokenResponse.getExpires();
		} else if (!tokenResponse.getExpiresDate().isEmpty()) {
			mExpires = DateUtilsKt.getLoginTime(tokenResponse.getExpiresDate());
		}
		mIssued = DateUtilsKt.getLoginDate(tokenResponse.getIssuedDate());
		mType = tokenResponse.getTokenType();
		mRefreshToken = tokenResponse.getRefreshToken();
		setAccessToken(tokenResponse.getAccessToken());
		mExpiresIn = tokenResponse.getExpiresIn();
	}

	public LoginToken(GoogleResponse response) {
		if (response.getExpires() != 0) {
			mExpires = response.getExpires();
		} else if (!response.getExpiresDate().isEmpty()) {
			mExpires = DateUtilsKt.getLoginTime(response.getExpiresDate());
		}
		mIssued = DateUtilsKt.getLoginDate(response.getIssuedDate());
		mType = response.getTokenType();
		mRefreshToken = response.getRefreshToken();
		setAccessToken(response.getAccessToken());
		mExpiresIn = response.getExpiresIn();
	}

	public LoginToken(FacebookResponse response) {
		if (response.getExpires() != 0) {
			mExpires = response.getExpires();
		} else if (!response.getExpiresDate().isEmpty()) {
			mExpires = DateUtilsKt.getLoginTime(response.getExpiresDate());
		}
		mIssued = DateUtilsKt.getLoginDate(response.getIssuedDate());
		mType = response.getTokenType();
		mRefreshToken = response.getRefreshToken();
		setAccessToken(response.getAccessToken());
		mExpiresIn = response.getExpiresIn();
	}

	public String getAccessToken() {
		return mAccessToken;
	}

	public void setAccessToken(String accessToken) {
		this.mAccessToken = accessToken;
	}
}
