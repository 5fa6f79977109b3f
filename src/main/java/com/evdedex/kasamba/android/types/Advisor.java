/*
 * Wraps an advisor record received as JSON and exposes its fields through typed getters that read
 * the underlying JSONObject on each call. Every getter resolves its key through
 * getAlternativeKeyWithLowerCase, so the same accessor works whether the payload spells a key
 * "ReviewsCount", "reviewsCount" or, for a leading abbreviation, "seoName". Integer status and
 * subscription codes map to enums by ordinal. The registration date is parsed once and cached in a
 * field. Most getters throw JSONException when no spelling of their key exists.
 */
package com.evdedex.kasamba.android.types;

import com.evdedex.kasamba.android.utils.Logger;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Advisor extends JSONObject {

	/**
	 * Order is significant: getStatus indexes values() with the integer from the payload, so 0 is
	 * OFFLINE and 2 is BUSY. Reordering or inserting constants changes what every stored code
	 * means.
	 */
	public enum State {
		OFFLINE,
		AVAILABLE_FOR_CHAT,
		BUSY,
		SUSPENDED,
		AVAILABLE_FOR_CHAT_AND_PHONE,
		AVAILABLE_FOR_PHONE,

	}

	/**
	 * Stored by ordinal through setSubscription, so NOT_SUBSCRIBED is written as 0 and SUBSCRIBED
	 * as 1.
	 */
	public enum Subscribe {
		NOT_SUBSCRIBED,
		SUBSCRIBED,
	}

	private Date mRegistrationDate;
	private int mServerId;
	private int mReviewsCount;
	private int mCategoryId;
	private double mOnlineFee;
	private double mReview;
	private String mTitle;
	private String mDescrition;
	private String mPriceTime;
	private String mMainImageUrl;
	private String mThumbnailImageUrl;
	private String mChatUrl;
	private String mCategoryName;
	private String SEOName;
	private State mState;
	private Subscribe mSubscribe;

	public String getServerId() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("Id"));
	}

	public String getName() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("Name"));
	}

	public String getTitle() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("Title"));
	}

	public String getDescription() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("Description"));
	}

	public int getReviewsCount() throws JSONException {
		return getInt(getAlternativeKeyWithLowerCase("ReviewsCount"));
	}

	public double getAverageRating() throws JSONException {
		return getDouble(getAlternativeKeyWithLowerCase("AverageRating"));
	}

	/**
	 * A code outside 0 to 5 throws ArrayIndexOutOfBoundsException rather than JSONException.
	 */
	public State getStatus() throws JSONException {
		return State.values()[getInt(getAlternativeKeyWithLowerCase("Status"))];
	}

	/**
	 * A missing or non-integer IsNotifyMe value is printed and reported as NOT_SUBSCRIBED instead
	 * of being thrown.
	 */
	public Subscribe getSubscription() {
		try {
			return Subscribe.values()[getInt(getAlternativeKeyWithLowerCase("IsNotifyMe"))];
		} catch (JSONException e) {
			e.printStackTrace();
			return Subscribe.NOT_SUBSCRIBED;
		}
	}

	/**
	 * Writes under whichever spelling already exists, so a payload that uses "isNotifyMe" keeps
	 * that spelling. If no spelling exists, the capitalised "IsNotifyMe" is added.
	 */
	public void setSubscription(Subscribe subscription) throws JSONException {
		put(getAlternativeKeyWithLowerCase("IsNotifyMe"), subscription.ordinal());
	}

	public String getStatusText() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("StatusText"));
	}

	public double getOnlineFee() throws JSONException {
		return getDouble(getAlternativeKeyWithLowerCase("OnlineFee"));
	}

	public String getOnlineFeeText() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("OnlineFeeText"));
	}

	public String getContactLiveUrl() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("ContactLiveUrl"));
	}

	public String getContactOffline() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("ContactOffline"));
	}

	public String getReviewsUrl() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("ReviewsUrl"));
	}

	public String getThumbnailImageUrl() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("ThumbnailImageUrl"));
	}

	public String getMainImageUrl() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("MainImageUrl"));
	}

	public String getChatUrl() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("ChatUrl"));
	}

	public double getOnlineFeeAfterSale() throws JSONException {
		return getDouble(getAlternativeKeyWithLowerCase("OnlineFeeAfterSale"));
	}

	public String getOnlineFeeAfterSaleText() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("OnlineFeeAfterSaleText"));
	}

	public boolean getHasPercentSale() throws JSONException {
		return getBoolean(getAlternativeKeyWithLowerCase("HasPercentSale"));
	}

	public String getCategoryName() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("CategoryName"));
	}

	public int getMainCategoryId() throws JSONException {
		return getInt(getAlternativeKeyWithLowerCase("MainCategoryId"));
	}

	public String getRegistrationDate() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("RegistrationDate"));
	}

	/**
	 * Parses RegistrationDate with second precision in the device's default time zone and caches
	 * the result. A missing key throws JSONException. A string in another format is logged and
	 * null is returned, and because the cache stays null, the next call parses again.
	 */
	public Date getRegistrationFullDate() throws JSONException {

		if (mRegistrationDate == null) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String dateInString = getString(getAlternativeKeyWithLowerCase("RegistrationDate"));

			try {
				mRegistrationDate = formatter.parse(dateInString);
			} catch (ParseException e) {
				Logger.printStackTrace(e);
			}
		}

		return mRegistrationDate;

	}

	public String getReadingStyle() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("ReadingStyle"));
	}

	public String getReadingType() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("ReadingType"));
	}

	public String getFeaturedTestimonial() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("FeaturedTestimonial"));
	}

	public String getSEOName() throws JSONException {
		return getString(getAlternativeKeyWithLowerCase("SEOName"));
	}

	public boolean hasThreeMinutes() throws JSONException {
		// A JSON holding no variant of "HasFreeMinutes" yields false
		// rather than an exception.
		String key = getAlternativeKeyWithLowerCase("HasFreeMinutes");
		return has(key) && getBoolean(key);
	}

	/**
	 * Tries three spellings in order and returns the first one present: the key as given, the key
	 * with its first letter lowercased, then the key with its first three letters lowercased. For
	 * "SEOName" that is "SEOName", "sEOName", then "seoName". If none matches, the original key is
	 * returned, so the caller's getString or getInt throws JSONException naming the capitalised
	 * form.
	 */
	private String getAlternativeKeyWithLowerCase(String key) {
		if (has(key)) {
			return key;
		}

		String newKey = key.substring(0, 1).toLowerCase() + key.substring(1);//lower case first letter
		if (has(newKey)) {
			return newKey;
		}

		if (key.length() >= 3) {
			newKey = key.substring(0, 3).toLowerCase() + key.substring(3);//lower case the first three letters (abbreviation prefix)
			if (has(newKey)) {
				return newKey;
			}
		}
		return key;
	}

	public Advisor(JSONObject source) throws JSONException {
		// The source is serialised to a string and parsed again, so the Advisor holds its own copy
		// and later changes to the source do not show through.
		super(source instanceof JSONObject ? JSONObjectInstrumentation.toString((JSONObject) source) : source.toString());
	}

	/**
	 * Fills only the private fields and leaves the JSON empty, so most getters throw JSONException
	 * on an object built this way. getRegistrationFullDate returns the given date directly when it
	 * is non-null, because the cache is already set.
	 */
	public Advisor(int serverId, String title, String description,
	               double onlineFee, String priceTime, String mainImageUrl,
	               String thumbnailImageUrl, int reviewsCount, State state,
	               double review, String chatUrl, int categoryId,
	               String categoryName, Date date) {

		mServerId = serverId;
		mTitle = title;
		mDescrition = description;
		mOnlineFee = onlineFee;
		mPriceTime = priceTime;
		mMainImageUrl = mainImageUrl;
		mThumbnailImageUrl = thumbnailImageUrl;
		mReviewsCount = reviewsCount;
		mState = state;
		mReview = review;
		mChatUrl = chatUrl;
		mCategoryId = categoryId;
		mCategoryName = categoryName;
		mRegistrationDate = date;

	}

}
