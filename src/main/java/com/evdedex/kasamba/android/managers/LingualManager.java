/*
 * Serves the app's user-facing texts by key from one private SharedPreferences file, filled from
 * the bundled string resources. The first getInstance call creates the single instance, whose
 * constructor runs initLanguagePrefs: the version text is written every time, each listed resource
 * is copied only when its key is not stored yet, and all edits go out in one apply. getString
 * reads a key, falls back to a string resource whose name equals the key, and ends with a "key=not
 * exist" marker text. The overload with arguments fills numbered "{n}" slots instead and does no
 * resource fallback. getInstance must run before getString can return real texts.
 */
package com.evdedex.kasamba.android.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.utils.Logger;

/** This class controls the texts stored locally 
 */
public class LingualManager {

	/**
	 * Name of the preferences file that holds every text. The seeding and both getString overloads
	 * go through it. It is public, so any other code that opens a file by this name reads and
	 * writes the same texts.
	 */
	public static final String LINGUAL_PREFS = "lingual_prefs";

	/**
	 * Log tag. Only the formatting getString overload uses it, when a requested key has no stored
	 * value.
	 */
	private static final String TAG = "LingualManager";
    // static member variables:
    private static LingualManager multiLingual = null;
    /**
     * Static handle to the texts file. It stays null until the constructor runs, and the
     * one-argument getString checks for that null. Being static, it is shared by every caller and
     * holds whatever the single initialisation set.
     */
    private static SharedPreferences myTextPref = null; 

	/**
	 * Each constant holds a preferences key, not the text shown to the user. For these sort keys
	 * the key string equals the name of the resource that seeds it, so a key absent from prefs is
	 * still resolved by getString's by-name lookup to the same resource.
	 */
	public static final String SORT_LIST_TITLE = "sortbylabel";
	public static final String SORT_HIGHEST_RANK_TEXT = "sorthighestranktext";
	public static final String SORT_NEW_PSYCHIC_TEXT = "sortnewpsychictext";
	public static final String SORT_LOWE_STPRICE_TEXT = "sortlowestpricetext";
	public static final String SORT_LESS_THAN_4_TEXT = "sortlessthan4text";
	public static final String SORT_LESS_THAN_7_TEXT = "sortlessthan7text";
	public static final String SORT_HIDE_BUSY_EXPERT_TEXT = "sorthidebusyexperttext";
	public static final String SORT_HIGHE_STPRICE_TEXT = "sorthighestpricetext";
	
	/**
	 * Both keys equal their resource names and are seeded at startup, so a read normally finds a
	 * stored value.
	 */
	public static final String DATE_TODAY = "datetoday";
	public static final String DATE_YESTERDAY = "dateyesterday";
	
	
	/**
	 * Some keys in this class are private; other classes can't name them through a constant. Here
	 * that applies to the offline key below. This one is public, and both are seeded from
	 * resources named like their keys.
	 */
	public static final String ADVISOR_CATEGORY_PAGE_CHAT_C_2_A = "CategoryPageChatC2A_chat";
	private static final String ADVISOR_CATEGORY_PAGE_OFFLINE_C_2_A = "CategoryPageOfflineC2A";
	
	/**
	 * These selector keys are seeded from resources named Horoscopes_Daily, Horoscopes_Weekly and
	 * Horoscopes_Monthly. If a key is missing from prefs, the by-name fallback searches for a
	 * resource named exactly like the key (e.g. "HoroscopeSelectorDaily"), not for those seeding
	 * resources.
	 */
	public static final String DAILY = "HoroscopeSelectorDaily";
	public static final String WEEKLY = "HoroscopeSelectorWeekly";
	public static final String MONTHLY = "HoroscopeSelectorMonthly";
	/**
	 * Sign keys are seeded from resources with lower-case names (aries, taurus and so on), while
	 * the stored key keeps the capitalised form given here.
	 */
	public static final String ARIES = "Aries";
	public static final String TAURUS ="Taurus";
	public static final String GEMINI ="Gemini";
	public static final String CANCER ="Cancer";
	public static final String LEO ="Leo";
	public static final String VIRGO ="Virgo";
	public static final String LIBRA ="Libra";
	public static final String SCORPIO ="Scorpio";
	public static final String SAGITTARIUS ="Sagittarius";
	public static final String CAPRICORN ="Capricorn";
	public static final String AQUARIUS ="Aquarius";
	public static final String PISCES ="Pisces";
	
	/**
	 * Forecast, retry, error and no-result keys are seeded from resources with different names,
	 * e.g. HOROSCOPENORESULTS from horoscopeNoResults. A caller must pass these key strings, not
	 * the resource names.
	 */
	public static final String HOROSCOPELOVEFORECAST = "HoroscopeLoveForecast";
	public static final String HOROSCOPECAREERFORECAST = "HoroscopeCareerForecast";
	public static final String HOROSCOPETRYAGAIN = "HoroscopeTryAgain";
	public static final String HOROSCOPEERRORLOADING = "HoroscopeErrorLoading";
	public static final String HOROSCOPENORESULTS = "HoroscopeNoResults";
	
	/**
	 * The save and not-now keys end in "Android" and match their resource names. The title key is
	 * seeded from HoroscopeChoseSignAlertTitleAndroid, so its key and resource name differ.
	 */
	public static final String HOROSCOPE_CHOSESIGN_ALERT_TITLE = "HoroscopeChoseSignAlertTitle";
	public static final String HOROSCOPECHOSESIGNALERTMESSAGE = "HoroscopeChoseSignAlertMessage";
	public static final String HOROSCOPE_CHOSE_SIGN_ALERT_SAVE_SIGN = "HoroscopeChoseSignAlertSaveSignAndroid";
	public static final String HOROSCOPE_CHOSE_SIGN_ALERT_NOT_NOW = "HoroscopeChoseSignAlertNotNowAndroid";
	
	/**
	 * Push texts are seeded from horoscopeDailyPush, horoscopeWeeklyPush, horoscopeMonthlyLovePush
	 * and horoscopeMonthlyCareerPush. The keys here differ from those names.
	 */
	public static final String DAILY_HOROSCOPE_PUSH = "DailyHoroscopePush";
	public static final String WEEEKLY_HOROSCOPE_PUSH = "WeeklyHoroscopePush";
	public static final String MONTHLY_LOVE_HOROSCOPE_PUSH = "MonthlyLoveHoroscopePush";
	public static final String MONTHLY_CARRER_HOROSCOPE_PUSH = "MonthlyCareerHoroscopePush";
	
	/**
	 * The chat, voice and email-reading message keys are seeded from resources named
	 * AA_CHAT_SESSION, AA_VOICE_SESSION and AA_EMAIL_READING. AA_MINUTES and the label keys below
	 * share their resource's name.
	 */
	public static final String AA_MINUTES = "AA_minutes";
	public static final String AccountActivityEmailReadingSessionMessage = "AccountActivityEmailReadingSessionMessage";
	public static final String AccountActivityVoiceSessionMessage = "AccountActivityVoiceSessionMessage";
	public static final String AccountActivityChatSessionMessage = "AccountActivityChatSessionMessage";
	public static final String AccountActivityTotalLabel = "AccountActivityTotalLabel";
	public static final String AccountActivity3fmLabel = "AccountActivity3fmLabel";
	public static final String AccountActivityDiscountLabel = "AccountActivityDiscountLabel";
	public static final String AccountActivitySubtotalLabel = "AccountActivitySubtotalLabel";
	public static final String AccountActivityFeePerMinLabel = "AccountActivityFeePerMinLabel";
	public static final String AccountActivitySessionLengthLabel = "AccountActivitySessionLengthLabel";
	public static final String AccountActivitySessionCancleMessage = "AccountActivitySessionCancleMessage";
	public static final String AccountActivitySessionRatingLabel = "AccountActivitySessionRatingLabel";
	public static final String AccountActivitySessionDetailsTitle = "AccountActivitySessionDetailsTitle";
	public static final String AccountActivityViewSessionsTranscript = "AccountActivityViewSessionsTranscript";
	public static final String AccountActivitySessionID = "AccountActivitySessionID";
	
	/**
	 * Menu keys are seeded from resources of the same name, with these exceptions:
	 * MENU_SETTINGS_ITEM is filled from SettingsMenuItem and MENU_MY_HOROSCOPES_ITEM from
	 * HoroscopeMenuItem. MENU_ACCOUNT_ACTIVITY_ITEM is never seeded in initLanguagePrefs, so
	 * reading it depends on a stored value or on a resource named "account_activity".
	 */
	public static final String MENU_BROWSE_OUR_CATEGORIES_ITEM = "BrowseOurCategoriesMenuItem";
	public static final String MENU_SIGN_IN_ITEM = "SignInMenuItem";
	public static final String MENU_SIGN_OUT_ITEM = "SignOutMenuItem";
	public static final String MENU_SESSION_PAGE_HEADER_ITEM = "menutranscripts";
	public static final String MENU_MESSAGES_ITEM = "MessagesTitleWindowInbox";
	public static final String MENU_CREATE_YOUR_ACCOUNT_ITEM = "CreateYourAccountMenuItem";
	public static final String MENU_CONTACT_US_ITEM = "ContactUsMenuItem";
	public static final String MENU_SETTINGS_ITEM = "SettingsInMenu";
	public static final String MENU_MY_ADVISORS_ITEM = "MyAdvisorsMenuItem";
	public static final String MENU_ACCOUNT_ACTIVITY_ITEM = "account_activity";
	public static final String MENU_SERVICE_CENTER_ITEM = "ServiceCenterMenuItem";
	public static final String MENU_MY_HOROSCOPES_ITEM = "HoroscopesTitleWindowInbox";
	
	
	
	/**
	 * None of these account keys is seeded in initLanguagePrefs. The one-argument getString finds
	 * them only if they are already stored or a string resource has exactly the key's name.
	 * Otherwise it returns e.g. "ReservedFunds=not exist".
	 */
	public static final String ACCOUNT_ACTIVITY_TITLE = "AccountActivity";
	public static final String ACCOUNT_AVAILABLE_BALANCE = "availableBalance";
	public static final String ACCOUNT_RESERVED_FUNDS = "ReservedFunds";
	public static final String ACCOUNT_COUPON_BALANCE = "CouponBalance";
	public static final String ACCOUNT_TRANSACTION_TAB = "TransactionTabLabel";
	public static final String ACCOUNT_SESSION_TAB = "SessionTabLabel";
	
	
	/**
	 * Guest home title keys are private and seeded from snake_case resources such as
	 * tarot_reading_title. The by-name fallback would look for "GuestHomeView_TarotReadingTitle"
	 * instead.
	 */
	private static final String TAROT_READING_TITLE = "GuestHomeView_TarotReadingTitle";
	private static final String FORTUNE_TELLING_TITLE = "GuestHomeView_FortuneTellingTitle";
	private static final String PERSONAL_ASTROLOGY_TITLE = "GuestHomeView_PersonalAstrologyTitle";
	private static final String DREAM_ANALYSIS_TITLE = "GuestHomeView_DreamAnalysisTitle";
	private static final String CAREER_ADVISOR_TITLE = "GuestHomeView_CareerAdvisorTitle";
	private static final String PSYCHIC_MEDIUMS_TITLE = "GuestHomeView_PsychicMediumsTitle";
	private static final String REGISTRATION_TITLE = "RegistrationTitle";
	private static final String REGISTRATION_EXISTING_USER_LABEL = "RegistrationExistingUserLabel";
	public static final String REGISTRATION_LOGIN_VIEW_ALREADY_HAVE_ACCOUNNT = "LoginView_AlreadyHaveAccounnt";
	public static final String REGISTRATION_LOGIN_VIEW_SIGNIN = "LoginView_Signin";
	public static final String FORGOT_PASSWORD_TITLE = "ForgotPasswordTitle";
	public static final String FORGOT_PASSWORD_SUBTITLE = "ForgotPasswordSubtitle";
	private static final String FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL = "ForgotPasswordCustomerSupportLabel";
	public static final String FORGOT_PASSWORD_CONFIRMATION_MESSAGE = "ForgotPasswordConfirmationMessage";
	public static final String FORGOT_PASSWORD_SIGN_IN_BUTTON = "ForgotPasswordSignInButton";
	/**
	 * The two "_key_" entries are stored as separate texts, each seeded from its own resource of
	 * the same name. Callers combine them as they need; this class does not join them.
	 */
	public static final String FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL_KEY_1 = "ForgotPasswordCustomerSupportLabel_key_1";
	public static final String FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL_KEY_2 = "ForgotPasswordCustomerSupportLabel_key_2";
	public static final String RESET_PASSWORD_TITLE = "ResetPasswordTitle";
	public static final String RESET_PASSWORD_SUBTITLE = "ResetPasswordSubtitle";
	public static final String EMAIL_PLACEHOLDER = "EmailPlaceholder";
	public static final String PASSWORD_PLACEHOLDER = "PasswordPlaceholder";
	public static final String RESET_CONFIRM_PASSWORD_PLACEHOLDER = "ConfirmPasswordPlaceholder";
	private static final String PSYCHIC_READING_TITLE = "GuestHomeView_PsychicReadingsTitle";
	private static final String LOVE_PSYCHIC_TITLE = "GuestHomeView_LovePsychicsTitle";
	public static final String BROWSE_CATEGORIES_CALL_TO_ACTION = "BrowseCategoriesCallToAction";
	public static final String CATEGORY_HEADER = "CategoryHeader";
	
	/**
	 * Profile page keys are seeded one-for-one from same-named resources. The compose and notify
	 * keys below are the exceptions: their constant names differ from their key strings.
	 */
	public static final String PROFILE_PAGE_TOP_CHAT_C_2_A = "ProfilePageTopChatC2A_chat";
	public static final String PROFILE_PAGE_BOTTOM_CHAT_C_2_A = "ProfilePageBottomChatC2A_chat";
	public static final String PROFILE_PAGE_OFFLINE_C_2_A = "ProfilePageOfflineC2A";
	public static final String PROFILE_PAGE_READING_TOOLS = "ProfilePageReadingTools";
	public static final String PROFILE_PAGE_READING_STYLE = "ProfilePageReadingStyle";	
	public static final String PROFILE_PAGE_YEARS_ON_KASAMBA = "ProfilePageYearsOnKasamba";
	public static final String PROFILE_PAGE_PSYCHIC_DESCRIPTION = "ProfilePagePsychicDescription";	
	public static final String PROFILE_PAGE_FEATURED_TESTIMONIAL = "ProfilePageFeaturedTestimonial";
	public static final String PROFILE_PAGE_CUSTOMER_REVIEWS = "ProfilePageCustomerReviews";	
	public static final String PROFILE_PAGE_SEE_ALL_REVIEWS = "ProfilePageSeeAllReviews";
	public static final String PROFILE_PAGE_NO_REVIEWS_TOP_LABEL = "ProfilePageNoReviewsTopLabel";
	/**
	 * Stored under "composeMessageButtonLabel", the same name as its resource, so both seeding and
	 * fallback reach that resource.
	 */
	public static final String PROFILE_PAGE_COMPOSE_BUTTON_LABEL = "composeMessageButtonLabel";
	public static final String PROFILE_PAGE_NOTIFY_C_2_A = "NotifyMeButtonNotRegistered";
	public static final String PROFILE_PAGE_NOTIFY_ON = "NotifyMeButtonRegistered";
	public static final String NO_REVIEWS_LABEL_KEY_1 = "NoReviewsLabel_key_1";
	public static final String NO_REVIEWS_LABEL_KEY_2 = "NoReviewsLabel_key_2";
	/**
	 * These three my-psychics keys are private but seeded like the public ones. Outside callers
	 * can still read them by passing the literal key string.
	 */
	private static final String MY_PSYCHICS_TOP_LABEL = "MyPsychicsTopLabel";
	private static final String MY_PSYCHICS_CHAT_C_2_A = "MyPsychicsChatC2A_chat";
	private static final String MY_PSYCHICS_OFFLINE_C_2_A = "MyPsychicsOfflineC2A";
	/**
	 * The registration, login and password-flow keys below all match their resource names and are
	 * seeded in the login and registration blocks of initLanguagePrefs.
	 */
	public static final String REGISTRATION_FACEBOOK_REGISTRATION_C_2_A1 = "FacebookRegistrationC2A";
	public static final String REGISTRATION_CREATE_ACCOUNT_C_2_A = "CreateAccountC2A";
	public static final String LOGIN_SIGN_IN_C_2_A = "SignInC2A";
	public static final String FORGOT_PASSWORD_C_2_A = "ForgotPasswordC2A";
	private static final String RESET_PASSWORD_C_2_A = "ResetPasswordC2A";
	/**
	 * The search keys match their resource names. SEARCH_PAGE_CHAT_C_2_A is private, yet it is
	 * seeded with the rest.
	 */
	public static final String SEARCH_FIELD_PLACEHOLDER = "SearchFieldPlaceholder";
	public static final String SEARCH_NO_ADVISORS_FOUND = "SearchNoAdvisorsFound";
	public static final String SEARCH_FIELD_PLACEHOLDER2 = "SearchFieldPlaceholder2";
	private static final String SEARCH_PAGE_CHAT_C_2_A= "SearchPageChatC2A_chat";
	public static final String SEARCH_NO_DATA_TITLE= "SearchNoDataTitle";
	public static final String SEARCH_NO_DATA_SUBTITLE= "SearchNoDataSubtitle";
	public static final String REVIEWS_MODAL_TITLE = "ReviewsModalTitle";
	public static final String REVIEWS_PAGE_CHAT_C_2_A = "ReviewsPageChatC2A_chat";
	/**
	 * Seeded from the email_summary_title resource, so the key "email_summary" and the resource
	 * name differ.
	 */
	public static final String EMAIL_SUMMARY = "email_summary";
    /**
     * Not seeded in initLanguagePrefs; a read depends on an existing stored value or a resource
     * named "3FM_Banner".
     */
    public static final String THREE_FM_BANNER = "3FM_Banner";
    /**
     * VIP contact keys are seeded from same-named resources. The thank-you button key starts with
     * a capital V, while its seeding resource, vip_contact_form_thank_you_button, is all lower
     * case.
     */
    public static final String VIP_CONTACT_TITLE = "vip_contact_title";
    public static final String VIP_CONTACT_SUBTITLE = "vip_contact_subtitle";
    public static final String VIP_EMAIL_HEADER = "vip_contact_email_header";
    public static final String VIP_CONTACT_PLACEHOLDER = "vip_contact_placeholder_email";
    public static final String VIP_SEND_BTN = "vip_contact_button_text";
    public static final String VIP_THANK_U_TITLE = "vip_contact_form_thank_you_title";
    public static final String VIP_THANK_U_BTN = "Vip_contact_form_thank_you_button";
	/**
	 * Transcript keys are lower-case strings. The two error keys are seeded from
	 * transcriptgeneralerrortitle and transcripterrorbody, whose names match their key strings
	 * rather than their constant names.
	 */
	public static final String TRANSCRIPT_EMPTY_TITLE = "transcriptemptytitle";
	public static final String TRANSCRIPT_EMPTY_BODY = "transcriptemptybody";
	public static final String TRANSCRIPT_EMPTY_BUTTON = "transcriptemptybutton";
	public static final String TRANSCRIPT_NETWORK_ERROR_TITLE = "transcriptgeneralerrortitle";
	public static final String TRANSCRIPT_NETWORK_ERROR_BODY = "transcripterrorbody";
	public static final String TRANSCRIPT_NETWORK_ERROR_BUTTON = "transcripterrorbutton";
	public static final String TRANSCRIPT_VIEWER_TITLE_DEEPLINK = "transcriptviewertitledeeplink";
	public static final String SESSION_PAGE_HEADER = "sessionpageheader";
	/**
	 * Neither session key is seeded in initLanguagePrefs, so they resolve only through a stored
	 * value or a resource named like the key.
	 */
	public static final String SESSIOS_CANCELLED = "session_cancelled";
	public static final String SESSIOS_DISCOUNT = "session_discount";
	/**
	 * Version kill-switch texts. Like every key except VERSION, they are seeded once and are never
	 * replaced by later resource changes while a stored value exists.
	 */
	public static final String KILL_DIALOG_MESSAGE = "VersionKillSwitchAndroid";
	public static final String KILL_DIALOG_MESSAGE_TITLE = "VersionKillSwitchAndroidTitle";
	public static final String KILL_DIALOG_BUTTON = "VersionKillSwitchAndroidButton";
	public static final String ANDROID_LOGIN_TOAST = "Androidloginbubble";
	/**
	 * Expert status labels, each seeded from a resource with the same name.
	 */
	public static final String EXPERT_STATUS_BUSY = "ExpertStatus_Busy";
	public static final String EXPERT_STATUS_OFFLINE = "ExpertStatus_Offline";
	public static final String EXPERT_STATUS_ONLINE = "ExpertStatus_Online";
	/**
	 * The length and character messages are seeded from Invalid_Password_Message and
	 * Invalid_Chars_Password_Message, whose names match these key strings.
	 */
	public static final String INVALID_PASSWORD_LENGTH = "Invalid_Password_Message";
	public static final String INVALID_PASSWORD_CHARS = "Invalid_Chars_Password_Message";
	public static final String SIGN_UP_INVALID_PASSWORD_BAD_WORD = "Signup_InvalidPasswordBadWord";
	public static final String SIGN_UP_USER_AUTHENTICATION_GENERAL_FAILURE = "Signup_UserAuthenticationGeneralFailure";
	/**
	 * Connection-error dialog texts, seeded near the top of initLanguagePrefs from resources named
	 * like the keys.
	 */
	public static final String EMPTY_RESPONSE_MESSAGE = "EmptyResponseMessage_ConnectionError";
	public static final String EMPTY_RESPONSE_MESSAGE_DESCRIPTION = "EmptyResponseMessage_Explanation";
	public static final String EMPTY_RESPONSE_MESSAGE_BUTTON = "EmptyResponseMessage_Button";
	/**
	 * The terms texts and the link key are stored as separate entries and seeded independently.
	 */
	public static final String TERMS_AND_CONDITIONS_1 = "TermsAndConditions1";
	public static final String TERMS_AND_CONDITIONS_2 = "TermsAndConditions2";
	public static final String TERMS_AND_CONDITIONS_LINK = "TermsAndConditionsLink";
	public static final String ALREADY_HAVE_AN_ACCOUNT_LOGIN = "Already_have_an_account_login";
	
	
	/**
	 * SETTINGS_TITLE is seeded from SettingsMenuItem, the same resource used for
	 * MENU_SETTINGS_ITEM, so both start with the same text on a fresh install.
	 */
	public static final String SETTINGS_TITLE = "SettingsTitle";
	public static final String NOTIFICATIONS_SETTINGS_ITEM = "NotificationsSettings";
	public static final String TERMS_SETTINGS_ITEM = "TermsSettings";
	public static final String TOUR_SETTINGS_ITEM = "TourSettings";
	public static final String RATE_SETTINGS_ITEM = "RateSettings";
	public static final String FEEDBACK_SETTINGS_ITEM = "FeedbackSettings";
	public static final String LOGOUT_SETTINGS_ITEM = "LogoutSettings";
	/**
	 * The key string is "LogutWarningSettings", the same as its seeding resource. Callers must
	 * pass this exact string.
	 */
	public static final String LOGOUT_WARNING_SETTINGS = "LogutWarningSettings";
	public static final String LOGOUT_SETTINGS_CANCEL = "LogoutCancelButtonSettings";
	public static final String LOGOUT_SETTINGS_REALLY_LOGOUT = "ReallyLogoutButtonSettings";
	/**
	 * The only key overwritten on every initialisation, so its stored value always matches the
	 * installed resources after getInstance has run.
	 */
	public static final String VERSION = "LocalizedVersion";
	
	public static final String NOTIFICATIONS_SETTINGS_FOLLOW_LABEL = "NotificationsSettingsFollowLabel";
	public static final String NOTIFICATIONS_SETTINGS_MESSAGES_LABEL = "NotificationsSettingsMessagesLabel";
	/**
	 * The key string is "NotifcationsSettingsTitle", matching its resource name. The constant name
	 * is spelled differently from this string.
	 */
	public static final String NOTIFICATIONS_SETTINGS_TITLE = "NotifcationsSettingsTitle";
	public static final String NOTIFICATIONS_SETTINGS_SUBTITLE = "NotificationsSettingsSubtitle";
	public static final String LOGOUT_SETTINGS_DIALOG_TITLE = "LogoutDialogTitleSettings";
	public static final String FEEDBACK_TOAST_THANK_YOU = "AndroidFeedbackToastThankYou";
	
	public static final String SETTINGS_FEEDBACK_DIALOG_TITLE = "SettingsFeedbackDialogTitle";
	public static final String SETTINGS_FEEDBACK_DIALOG_SUBTITLE = "SettingsFeedbackDialogSubTitle";
	public static final String SETTINGS_NOTIFICATIONS_ERROR_TITLE = "SettingNotificationErrorTitle";
	public static final String SETTINGS_NOTIFICATIONS_ERROR_SUBTITLE = "SettingNotificationErrorSubtitle";
	
	/**
	 * None of these transaction and connection keys is seeded here. Reads rely on values stored by
	 * other code or on resources named exactly like the key.
	 */
	public static final String TRANS_BALANCE = "Balance";
	public static final String TRANS_DEBT_ADJUSTMENT = "TransDebtAdjustment";
	public static final String FAILED_TO_COLLECT_BALANCE = "FailedToCollectBalance";
	public static final String NO_TRANSACTIONS_FOUND = "noTransactionsFound";
	public static final String RETRY = "retry";
	public static final String CONNECTION_ERROR = "connection_error";
	public static final String CONNECTION_ERROR_MESSAGE = "connection_error_message";
	
	// Rate Us dialog
	public static final String RATE_US_NEGATIVE_BUTTON = "rate_us_negative_btn";
	public static final String RATE_US_POSITIVE_BUTTON = "rate_us_positive_btn";
	public static final String RATE_US_ENJOYING_KASAMBA_EXPERIENCE = "rate_us_not_enjoying_kasamba_experience";
	public static final String RATE_US_ENJOYING_KASAMBA_BTN = "rate_us_enjoying_kasamba_btn";
	public static final String RATE_US_NOT_ENJOING_KASAMBA_BTN = "rate_us_not_enjoying_kasamba_btn";
	public static final String RATE_US_ENJOYING_KASAMBA_MSG = "rate_us_enjoying_kasamba_msg";
	public static final String RATE_US_NOT_ENJOYING_KASAMBA_MSG_ONE = "rate_us_not_enjoying_kasamba_msg_one";
	public static final String RATE_US_NOT_ENJOYING_KASAMBA_MSG_TWO = "rate_us_not_enjoying_kasamba_msg_two";
	
	// native chat session
	public static final String NOTEXIST = "not exist";
	/**
	 * The native chat keys are seeded from same-named resources, except
	 * NATIVECHATEXPERTDISCONNECTEDMESSAGE, which is not seeded in initLanguagePrefs.
	 */
	public static final String NATIVECHATACCOUNTDEPLETEDMESSAGE = "nativeChatAccountDepletedMessage";
	public static final String NATIVECHATALERTCLOSEBUTTON = "nativeChatAlertCloseButton";
	public static final String NATIVECHATAREYOUSUREALERTTEXT = "nativeChatAreYouSureAlertText";
	public static final String NATIVECHATCLOSEBUTTON = "nativeChatCloseButton";
	public static final String NATIVECHATCANCELBUTTON = "nativeChatCancelButton";
	public static final String NATIVECHATCONNECTINGSTRING = "nativeChatConnectingString";
	public static final String NATIVECHATCONNECTIONERRORMESSAGE = "nativeChatConnectionErrorMessage";
	public static final String NATIVECHATENDCHATBUTTON = "nativeChatEndChatButton";
	public static final String NATIVECHATENDEDSEPARATORTEXT = "nativeChatEndedSeparatorText";
	public static final String NATIVECHATEXPERTBUSYMESSAGE = "nativeChatExpertBusyMessage";
	public static final String NATIVECHATEXPERTBUSYTITLE = "nativeChatExpertBusyTitle";
	public static final String NATIVECHATEXPERTCHANGEDFEEMESSAGE1 = "nativeChatExpertChangedFeeMessage1";
	public static final String NATIVECHATEXPERTCHANGEDFEEMESSAGE2 = "nativeChatExpertChangedFeeMessage2";
	public static final String NATIVECHATEXPERTDISCONNECTEDMESSAGE = "nativeChatExpertDisconnectedMessage";
	public static final String NATIVECHATHANGUPDIALOG = "nativeChatHangUpDialog";
	public static final String NATIVECHATPAIDSESSIONSTARTEDMESSAGE = "nativeChatPaidSessionStartedMessage";
	// 3FM
	public static final String NATIVE_CHAT_3FM_STARTED_MESSAGE = "nativeChat3FMStartedMessage";
	
	// email dialog
	public static final String EMAIL_DIALOG_1_TITLE = "email_dialog_1_title";
	/**
	 * Each email dialog has its own title, subtitle, button and dismiss keys. Dialog 2 has only a
	 * title, and dialog 4 and follow-up 4 lack some of the four.
	 */
	public static final String EMAIL_DIALOG_1_SUBTITLE = "email_dialog_1_subtitle";
	public static final String EMAIL_DIALOG_1_BTN = "email_dialog_1_btn";
	public static final String EMAIL_DIALOG_1_DISMISS = "email_dialog_1_dismiss";
	
	public static final String EMAIL_DIALOG_2_TITLE = "email_dialog_2_title";
	
	public static final String EMAIL_DIALOG_3_TITLE = "email_dialog_3_title";
	public static final String EMAIL_DIALOG_3_SUBTITLE = "email_dialog_3_subtitle";
	public static final String EMAIL_DIALOG_3_BTN = "email_dialog_3_btn";
	public static final String EMAIL_DIALOG_3_DISMISS = "email_dialog_3_dismiss";
	
	public static final String EMAIL_DIALOG_4_TITLE = "email_dialog_4_title";
	public static final String EMAIL_DIALOG_4_SUBTITLE = "email_dialog_4_subtitle";
	public static final String EMAIL_DIALOG_4_BTN = "email_dialog_4_btn";
	
	public static final String EMAIL_DIALOG_FOLLOWUP1_TITLE = "email_dialog_followup1_title";
	public static final String EMAIL_DIALOG_FOLLOWUP1_SUBTITLE = "email_dialog_followup1_subtitle";
	public static final String EMAIL_DIALOG_FOLLOWUP1_DISMISS = "email_dialog_followup1_btn";
	public static final String EMAIL_DIALOG_FOLLOWUP1_BTN = "email_dialog_followup1_dismiss";
	
	public static final String EMAIL_DIALOG_FOLLOWUP2_TITLE = "email_dialog_followup2_title";
	public static final String EMAIL_DIALOG_FOLLOWUP2_SUBTITLE = "email_dialog_followup2_subtitle";
	public static final String EMAIL_DIALOG_FOLLOWUP2_DISMISS = "email_dialog_followup2_btn";
	public static final String EMAIL_DIALOG_FOLLOWUP2_BTN = "email_dialog_followup2_dismiss";
	
	public static final String EMAIL_DIALOG_FOLLOWUP3_TITLE = "email_dialog_followup3_title";
	public static final String EMAIL_DIALOG_FOLLOWUP3_SUBTITLE = "email_dialog_followup3_subtitle";
	public static final String EMAIL_DIALOG_FOLLOWUP3_DISMISS = "email_dialog_followup3_btn";
	public static final String EMAIL_DIALOG_FOLLOWUP3_BTN = "email_dialog_followup3_dismiss";
	
	public static final String EMAIL_DIALOG_FOLLOWUP4_TITLE = "email_dialog_followup4_title";
	public static final String EMAIL_DIALOG_FOLLOWUP4_SUBTITLE = "email_dialog_followup4_subtitle";
	/**
	 * Follow-up 4 has no button constant; only its title, subtitle and this key are declared and
	 * seeded.
	 */
	public static final String EMAIL_DIALOG_FOLLOWUP4_DISMISS = "email_dialog_followup4_btn";
    
    /**
     * Returns the process-wide instance, creating it on the first call. Only that first call's
     * context is used; later calls ignore their argument. The check and assignment are not
     * synchronized.
     */
    public static LingualManager getInstance(Context context) {
        // The instance is static, so the seeding in the constructor runs once for as long as the
        // class stays loaded.
        if (multiLingual == null) {
            multiLingual = new LingualManager(context);
        }
        return multiLingual;
    }
    // ---------------------------------------------------------------
    private LingualManager(Context context) {
     	// This sets the static myTextPref that every getString call reads.
     	initLanguagePrefs(context);
    }

    // get text
    public String getString(String key) {
    	// Before getInstance has run, myTextPref is still null and every key returns this fixed
    	// preview text.
    	if (myTextPref == null) return "AS Preview";
		// The sentinel "not exist" is the default returned for an absent key. A stored value that
		// is literally "not exist" is treated as absent too.
		String value = myTextPref.getString(key, NOTEXIST);
		// This guards a null value read from prefs by returning the same preview text as the
		// uninitialised case.
		if (value == null) return "AS Preview";
		
		if (value.equals(NOTEXIST)){
			// fall back to the bundled string resource with the same name
			value = getStringResourceByName(key);
			// A resource found by name is returned as it is and is not written back to prefs, so
			// each later read of that key repeats the resource lookup.
			if (value != null) return value;
			// The marker keeps the key visible in the UI, e.g. key "sortbylabel" gives
			// "sortbylabel=not exist", when both the stored value and the resource are missing.
			value = key + "=not exist";
		}
		return value;
    }

    /**
     * Formatting overload: it reads the stored text and replaces "{0}", "{1}" and so on with the
     * arguments in order. Unlike the one-argument form, it does not try the by-name resource
     * fallback and does not check whether myTextPref is null, so getInstance must have run first.
     */
    public String getString(String key, String... replaceWith) {
    	// As above, the sentinel default marks an absent key.
    	String value = myTextPref.getString(key, NOTEXIST);
		if (value.equals(NOTEXIST)){
			// Missing keys are logged under TAG and the marker text becomes the template. Because
			// the marker has no "{n}" slots, the arguments then change nothing.
			Logger.e(TAG, key + "=not exist");
			value = key + "=not exist";
		}

    	// Replacement runs in index order and replaces every occurrence. Example: template "Hi
    	// {0}, {1} min" with ("Ann", "5") gives "Hi Ann, 5 min". Slots with no argument remain as
    	// literal "{2}". An argument that itself contains "{1}" is expanded by the later pass.
    	// Each argument must be non-null, since String.replace rejects a null replacement.
    	for (int i = 0; i < replaceWith.length; i++) {
    		value = value.replace("{" + i + "}", replaceWith[i]);
		}
		return value;
    }


	// initialize multi-language prefs
	private void initLanguagePrefs(Context context) {
		// MODE_PRIVATE keeps the file to this app. Android returns one shared in-memory
		// preferences object per file name in a process, so other code using LINGUAL_PREFS sees
		// the same data.
		myTextPref = context.getSharedPreferences(LINGUAL_PREFS, Context.MODE_PRIVATE);
		// Resources from the passed context supply the seed texts, so they follow that context's
		// current locale and configuration.
		Resources myResources = context.getResources();
		// initialize text if it doesn't exist in shared prefs
		SharedPreferences.Editor mLPEditor = myTextPref.edit();
		// the localized version is always overwritten
		mLPEditor.putString(VERSION, myResources.getString(R.string.LocalizedVersion)); 
		
		// Every block below follows one pattern: it writes a resource text only when the key is
		// absent, so a value already stored under that key, by whatever wrote it, survives
		// restarts. contains reads the stored state, not this editor's pending puts, and none of
		// these writes is visible until apply runs at the end.
		if (!myTextPref.contains(SORT_LIST_TITLE)){
			mLPEditor.putString(SORT_LIST_TITLE, myResources.getString(R.string.sortbylabel));
		}
		if (!myTextPref.contains(SORT_HIGHEST_RANK_TEXT)){
			mLPEditor.putString(SORT_HIGHEST_RANK_TEXT, myResources.getString(R.string.sorthighestranktext));
		}
		if (!myTextPref.contains(SORT_NEW_PSYCHIC_TEXT)){
			mLPEditor.putString(SORT_NEW_PSYCHIC_TEXT, myResources.getString(R.string.sortnewpsychictext));
		}
		if (!myTextPref.contains(SORT_LOWE_STPRICE_TEXT)){
			mLPEditor.putString(SORT_LOWE_STPRICE_TEXT, myResources.getString(R.string.sortlowestpricetext));	
		}
		if (!myTextPref.contains(SORT_LESS_THAN_4_TEXT)){
			mLPEditor.putString(SORT_LESS_THAN_4_TEXT, myResources.getString(R.string.sortlessthan4text));	
		}
		if (!myTextPref.contains(SORT_LESS_THAN_7_TEXT)){
			mLPEditor.putString(SORT_LESS_THAN_7_TEXT, myResources.getString(R.string.sortlessthan7text));	
		}
		if (!myTextPref.contains(SORT_HIDE_BUSY_EXPERT_TEXT)){
			mLPEditor.putString(SORT_HIDE_BUSY_EXPERT_TEXT, myResources.getString(R.string.sorthidebusyexperttext));	
		}
		if (!myTextPref.contains(SORT_HIGHE_STPRICE_TEXT)){
			mLPEditor.putString(SORT_HIGHE_STPRICE_TEXT, myResources.getString(R.string.sorthighestpricetext));	
		}
		// The session header and deep-link viewer title keys equal their resource names, so
		// seeding and the by-name fallback agree.
		if (!myTextPref.contains(SESSION_PAGE_HEADER)){
			mLPEditor.putString(SESSION_PAGE_HEADER, myResources.getString(R.string.sessionpageheader));	
		}
		if (!myTextPref.contains(TRANSCRIPT_VIEWER_TITLE_DEEPLINK)){
			mLPEditor.putString(TRANSCRIPT_VIEWER_TITLE_DEEPLINK, myResources.getString(R.string.transcriptviewertitledeeplink));	
		}
		
		
		
		//Copy language to sharedpreference
		if (!myTextPref.contains(DATE_TODAY)){
			// Date labels are seeded here and the values are kept on later starts. A locale change
			// after the first run does not refresh them while they are stored.
			mLPEditor.putString(DATE_TODAY, myResources.getString(R.string.datetoday));	
		}
		
		if (!myTextPref.contains(DATE_YESTERDAY)){
			mLPEditor.putString(DATE_YESTERDAY, myResources.getString(R.string.dateyesterday));	
		}
		
		// Guest home titles: each private key is filled from a snake_case resource, e.g.
		// PSYCHIC_MEDIUMS_TITLE from psychic_mediums_title.
		if (!myTextPref.contains(PSYCHIC_MEDIUMS_TITLE)){
			mLPEditor.putString(PSYCHIC_MEDIUMS_TITLE, myResources.getString(R.string.psychic_mediums_title));	
		}
		if (!myTextPref.contains(CAREER_ADVISOR_TITLE)){
			mLPEditor.putString(CAREER_ADVISOR_TITLE, myResources.getString(R.string.career_advisor_title));	
		}
		if (!myTextPref.contains(DREAM_ANALYSIS_TITLE)){
			mLPEditor.putString(DREAM_ANALYSIS_TITLE, myResources.getString(R.string.dream_analysis_title));	
		}
		if (!myTextPref.contains(PERSONAL_ASTROLOGY_TITLE)){
			mLPEditor.putString(PERSONAL_ASTROLOGY_TITLE, myResources.getString(R.string.personal_astrology_title));	
		}
		if (!myTextPref.contains(FORTUNE_TELLING_TITLE)){
			mLPEditor.putString(FORTUNE_TELLING_TITLE, myResources.getString(R.string.fortune_telling_title));	
		}
		if (!myTextPref.contains(TAROT_READING_TITLE)){
			mLPEditor.putString(TAROT_READING_TITLE, myResources.getString(R.string.tarot_reading_title));	
		}
		if (!myTextPref.contains(PSYCHIC_READING_TITLE)){
			mLPEditor.putString(PSYCHIC_READING_TITLE, myResources.getString(R.string.psychic_readings_title));	
		}
		if (!myTextPref.contains(LOVE_PSYCHIC_TITLE)){
			mLPEditor.putString(LOVE_PSYCHIC_TITLE, myResources.getString(R.string.love_psychics_title));	
		}
		
		// Connection-error texts; the button key is seeded first, but since no write is visible
		// before apply, the order of these blocks has no effect on the result.
		if (!myTextPref.contains(EMPTY_RESPONSE_MESSAGE_BUTTON)){
			mLPEditor.putString(EMPTY_RESPONSE_MESSAGE_BUTTON, myResources.getString(R.string.EmptyResponseMessage_Button));	
		}
		if (!myTextPref.contains(EMPTY_RESPONSE_MESSAGE)){
			mLPEditor.putString(EMPTY_RESPONSE_MESSAGE, myResources.getString(R.string.EmptyResponseMessage_ConnectionError));
		}
		if (!myTextPref.contains(EMPTY_RESPONSE_MESSAGE_DESCRIPTION)){
			mLPEditor.putString(EMPTY_RESPONSE_MESSAGE_DESCRIPTION, myResources.getString(R.string.EmptyResponseMessage_Explanation));
		}
		// Transcript empty-state and error texts; each resource name matches the stored key
		// string.
		if (!myTextPref.contains(TRANSCRIPT_EMPTY_TITLE)){
			mLPEditor.putString(TRANSCRIPT_EMPTY_TITLE, myResources.getString(R.string.transcriptemptytitle));
		}
		if (!myTextPref.contains(TRANSCRIPT_EMPTY_BODY)){
			mLPEditor.putString(TRANSCRIPT_EMPTY_BODY, myResources.getString(R.string.transcriptemptybody));
		}
		if (!myTextPref.contains(TRANSCRIPT_EMPTY_BUTTON)){
			mLPEditor.putString(TRANSCRIPT_EMPTY_BUTTON, myResources.getString(R.string.transcriptemptybutton));
		}
		if (!myTextPref.contains(TRANSCRIPT_NETWORK_ERROR_TITLE)){
			mLPEditor.putString(TRANSCRIPT_NETWORK_ERROR_TITLE, myResources.getString(R.string.transcriptgeneralerrortitle));
		}
		if (!myTextPref.contains(TRANSCRIPT_NETWORK_ERROR_BODY)){
			mLPEditor.putString(TRANSCRIPT_NETWORK_ERROR_BODY, myResources.getString(R.string.transcripterrorbody));
		}
		if (!myTextPref.contains(TRANSCRIPT_NETWORK_ERROR_BUTTON)){
			mLPEditor.putString(TRANSCRIPT_NETWORK_ERROR_BUTTON, myResources.getString(R.string.transcripterrorbutton));
		}
		// Category page buttons; the offline key is private but stored under its string like any
		// other.
		if (!myTextPref.contains(ADVISOR_CATEGORY_PAGE_CHAT_C_2_A)) {
			mLPEditor.putString(ADVISOR_CATEGORY_PAGE_CHAT_C_2_A, myResources.getString(R.string.CategoryPageChatC2A_chat));
		}
		if (!myTextPref.contains(ADVISOR_CATEGORY_PAGE_OFFLINE_C_2_A)) {
			mLPEditor.putString(ADVISOR_CATEGORY_PAGE_OFFLINE_C_2_A, myResources.getString(R.string.CategoryPageOfflineC2A));
		}
		
		//Advisor Profile Page
		if(!myTextPref.contains(PROFILE_PAGE_TOP_CHAT_C_2_A)){
			// Profile page texts are seeded one by one; each block is independent, so removing one
			// only leaves that key to the fallback path of getString.
			mLPEditor.putString(PROFILE_PAGE_TOP_CHAT_C_2_A, myResources.getString(R.string.ProfilePageTopChatC2A_chat));	
		}
		if(!myTextPref.contains(PROFILE_PAGE_BOTTOM_CHAT_C_2_A)){
			mLPEditor.putString(PROFILE_PAGE_BOTTOM_CHAT_C_2_A, myResources.getString(R.string.ProfilePageBottomChatC2A_chat));	
		}		
		if(!myTextPref.contains(PROFILE_PAGE_OFFLINE_C_2_A)){
			mLPEditor.putString(PROFILE_PAGE_OFFLINE_C_2_A, myResources.getString(R.string.ProfilePageOfflineC2A));	
		}	
		if(!myTextPref.contains(PROFILE_PAGE_READING_TOOLS)){
			mLPEditor.putString(PROFILE_PAGE_READING_TOOLS, myResources.getString(R.string.ProfilePageReadingTools));	
		}	
		if(!myTextPref.contains(PROFILE_PAGE_READING_STYLE)){
			mLPEditor.putString(PROFILE_PAGE_READING_STYLE, myResources.getString(R.string.ProfilePageReadingStyle));	
		}	
		if(!myTextPref.contains(PROFILE_PAGE_YEARS_ON_KASAMBA)){
			mLPEditor.putString(PROFILE_PAGE_YEARS_ON_KASAMBA, myResources.getString(R.string.ProfilePageYearsOnKasamba));	
		}	
		if(!myTextPref.contains(PROFILE_PAGE_PSYCHIC_DESCRIPTION)){
			mLPEditor.putString(PROFILE_PAGE_PSYCHIC_DESCRIPTION, myResources.getString(R.string.ProfilePagePsychicDescription));	
		}	
		if(!myTextPref.contains(PROFILE_PAGE_FEATURED_TESTIMONIAL)){
			mLPEditor.putString(PROFILE_PAGE_FEATURED_TESTIMONIAL, myResources.getString(R.string.ProfilePageFeaturedTestimonial));	
		}	
		if(!myTextPref.contains(PROFILE_PAGE_CUSTOMER_REVIEWS)){
			mLPEditor.putString(PROFILE_PAGE_CUSTOMER_REVIEWS, myResources.getString(R.string.ProfilePageCustomerReviews));	
		}
		if(!myTextPref.contains(PROFILE_PAGE_SEE_ALL_REVIEWS)){
			mLPEditor.putString(PROFILE_PAGE_SEE_ALL_REVIEWS, myResources.getString(R.string.ProfilePageSeeAllReviews));	
		}
		if(!myTextPref.contains(PROFILE_PAGE_NO_REVIEWS_TOP_LABEL)){
			mLPEditor.putString(PROFILE_PAGE_NO_REVIEWS_TOP_LABEL, myResources.getString(R.string.ProfilePageNoReviewsTopLabel));	
		}
		if(!myTextPref.contains(PROFILE_PAGE_COMPOSE_BUTTON_LABEL)){
			// Seeded from composeMessageButtonLabel; the two notify keys below use
			// NotifyMeButtonNotRegistered and NotifyMeButtonRegistered.
			mLPEditor.putString(PROFILE_PAGE_COMPOSE_BUTTON_LABEL, myResources.getString(R.string.composeMessageButtonLabel));
		}
		if(!myTextPref.contains(PROFILE_PAGE_NOTIFY_C_2_A)){
			mLPEditor.putString(PROFILE_PAGE_NOTIFY_C_2_A, myResources.getString(R.string.NotifyMeButtonNotRegistered));
		}
		if(!myTextPref.contains(PROFILE_PAGE_NOTIFY_ON)){
			mLPEditor.putString(PROFILE_PAGE_NOTIFY_ON, myResources.getString(R.string.NotifyMeButtonRegistered));
		}
		if(!myTextPref.contains(NO_REVIEWS_LABEL_KEY_1)){
			mLPEditor.putString(NO_REVIEWS_LABEL_KEY_1, myResources.getString(R.string.NoReviewsLabel_key_1));
		}
		if(!myTextPref.contains(NO_REVIEWS_LABEL_KEY_2)){
			mLPEditor.putString(NO_REVIEWS_LABEL_KEY_2, myResources.getString(R.string.NoReviewsLabel_key_2));
		}
		// The three private my-psychics keys are seeded here, and this is their only use in the
		// class.
		if(!myTextPref.contains(MY_PSYCHICS_TOP_LABEL)){
			mLPEditor.putString(MY_PSYCHICS_TOP_LABEL, myResources.getString(R.string.MyPsychicsTopLabel));
		}
		if(!myTextPref.contains(MY_PSYCHICS_CHAT_C_2_A)){
			mLPEditor.putString(MY_PSYCHICS_CHAT_C_2_A, myResources.getString(R.string.MyPsychicsChatC2A_chat));
		}
		if(!myTextPref.contains(MY_PSYCHICS_OFFLINE_C_2_A)){
			mLPEditor.putString(MY_PSYCHICS_OFFLINE_C_2_A, myResources.getString(R.string.MyPsychicsOfflineC2A));
		}
		
		
		//Registration Page
		if(!myTextPref.contains(EMAIL_PLACEHOLDER)){
			// Registration page: placeholders, title and buttons, all seeded from resources whose
			// names equal the stored key strings.
			mLPEditor.putString(EMAIL_PLACEHOLDER, myResources.getString(R.string.EmailPlaceholder));	
		}
		if(!myTextPref.contains(PASSWORD_PLACEHOLDER)){
			mLPEditor.putString(PASSWORD_PLACEHOLDER, myResources.getString(R.string.PasswordPlaceholder));	
		}
		if(!myTextPref.contains(REGISTRATION_TITLE)){
			mLPEditor.putString(REGISTRATION_TITLE, myResources.getString(R.string.RegistrationTitle));	
		}
		if(!myTextPref.contains(REGISTRATION_CREATE_ACCOUNT_C_2_A)){
			mLPEditor.putString(REGISTRATION_CREATE_ACCOUNT_C_2_A, myResources.getString(R.string.CreateAccountC2A));	
		}
		if(!myTextPref.contains(REGISTRATION_FACEBOOK_REGISTRATION_C_2_A1)){
			// The seeding resource is FacebookRegistrationC2A, the same string as the key,
			// although the constant name ends in A1.
			mLPEditor.putString(REGISTRATION_FACEBOOK_REGISTRATION_C_2_A1, myResources.getString(R.string.FacebookRegistrationC2A));	
		}
		if(!myTextPref.contains(REGISTRATION_EXISTING_USER_LABEL)){
			mLPEditor.putString(REGISTRATION_EXISTING_USER_LABEL, myResources.getString(R.string.RegistrationExistingUserLabel));	
		}
		if(!myTextPref.contains(REGISTRATION_LOGIN_VIEW_ALREADY_HAVE_ACCOUNNT)){
			mLPEditor.putString(REGISTRATION_LOGIN_VIEW_ALREADY_HAVE_ACCOUNNT, myResources.getString(R.string.LoginView_AlreadyHaveAccounnt));	
		}
		if(!myTextPref.contains(REGISTRATION_LOGIN_VIEW_SIGNIN)){
			mLPEditor.putString(REGISTRATION_LOGIN_VIEW_SIGNIN, myResources.getString(R.string.LoginView_Signin));	
		}
		
	// Login Page
	if (!myTextPref.contains(LOGIN_SIGN_IN_C_2_A)) {
			// Login and password pages. From here on the blocks sit at a shallower indent but
			// still run inside initLanguagePrefs before apply.
			mLPEditor.putString(LOGIN_SIGN_IN_C_2_A,
					myResources.getString(R.string.SignInC2A));
	}
	if (!myTextPref.contains(FORGOT_PASSWORD_TITLE)) {
		mLPEditor.putString(FORGOT_PASSWORD_TITLE,
				myResources.getString(R.string.ForgotPasswordTitle));
	}
	if (!myTextPref.contains(FORGOT_PASSWORD_SUBTITLE)) {
		mLPEditor.putString(FORGOT_PASSWORD_SUBTITLE,
				myResources.getString(R.string.ForgotPasswordSubtitle));
	}
	if (!myTextPref.contains(FORGOT_PASSWORD_C_2_A)) {
		mLPEditor.putString(FORGOT_PASSWORD_C_2_A,
				myResources.getString(R.string.ForgotPasswordC2A));
	}
	// The private support label and its two "_key_" parts are stored as three separate entries.
	if (!myTextPref.contains(FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL)) {
		mLPEditor.putString(FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL,
				myResources.getString(R.string.ForgotPasswordCustomerSupportLabel));
	}
	if (!myTextPref.contains(FORGOT_PASSWORD_CONFIRMATION_MESSAGE)) {
		mLPEditor.putString(FORGOT_PASSWORD_CONFIRMATION_MESSAGE,
				myResources.getString(R.string.ForgotPasswordConfirmationMessage));
	}
	if (!myTextPref.contains(FORGOT_PASSWORD_SIGN_IN_BUTTON)) {
		mLPEditor.putString(FORGOT_PASSWORD_SIGN_IN_BUTTON,
				myResources.getString(R.string.ForgotPasswordSignInButton));
	}
	if (!myTextPref.contains(FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL_KEY_1)) {
		mLPEditor.putString(FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL_KEY_1,
				myResources.getString(R.string.ForgotPasswordCustomerSupportLabel_key_1));
	}
	if (!myTextPref.contains(FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL_KEY_2)) {
		mLPEditor.putString(FORGOT_PASSWORD_CUSTOMER_SUPPORT_LABEL_KEY_2,
				myResources.getString(R.string.ForgotPasswordCustomerSupportLabel_key_2));
	}
	// The reset-password title, subtitle, confirm placeholder and private button text are seeded
	// from same-named resources.
	if (!myTextPref.contains(RESET_PASSWORD_TITLE)) {
		mLPEditor.putString(RESET_PASSWORD_TITLE,
				myResources.getString(R.string.ResetPasswordTitle));
	}
	if (!myTextPref.contains(RESET_PASSWORD_SUBTITLE)) {
		mLPEditor.putString(RESET_PASSWORD_SUBTITLE,
				myResources.getString(R.string.ResetPasswordSubtitle));
	}
	if (!myTextPref.contains(RESET_CONFIRM_PASSWORD_PLACEHOLDER)) {
		mLPEditor.putString(RESET_CONFIRM_PASSWORD_PLACEHOLDER,
				myResources.getString(R.string.ConfirmPasswordPlaceholder));
	}
	if (!myTextPref.contains(RESET_PASSWORD_C_2_A)) {
		mLPEditor.putString(RESET_PASSWORD_C_2_A,
				myResources.getString(R.string.ResetPasswordC2A));
	}

	//Search Page
	if (!myTextPref.contains(SEARCH_FIELD_PLACEHOLDER)) {
		// Search page placeholders and the no-advisors message.
		mLPEditor.putString(SEARCH_FIELD_PLACEHOLDER,
				myResources.getString(R.string.SearchFieldPlaceholder));
	}
	if (!myTextPref.contains(SEARCH_NO_ADVISORS_FOUND)) {
		mLPEditor.putString(SEARCH_NO_ADVISORS_FOUND,
				myResources.getString(R.string.SearchNoAdvisorsFound));
	}

	//Search no results Page
	if (!myTextPref.contains(SEARCH_FIELD_PLACEHOLDER2)) {
		// The second placeholder and no-data texts are seeded from the resources of the same
		// names. SEARCH_PAGE_CHAT_C_2_A is private.
		mLPEditor.putString(SEARCH_FIELD_PLACEHOLDER2,
				myResources.getString(R.string.SearchFieldPlaceholder2));
	}
	if (!myTextPref.contains(SEARCH_PAGE_CHAT_C_2_A)) {
		mLPEditor.putString(SEARCH_PAGE_CHAT_C_2_A,
				myResources.getString(R.string.SearchPageChatC2A_chat));
	}
	if (!myTextPref.contains(SEARCH_NO_DATA_TITLE)) {
		mLPEditor.putString(SEARCH_NO_DATA_TITLE,
				myResources.getString(R.string.SearchNoDataTitle));
	}
	if (!myTextPref.contains(SEARCH_NO_DATA_SUBTITLE)) {
		mLPEditor.putString(SEARCH_NO_DATA_SUBTITLE,
				myResources.getString(R.string.SearchNoDataSubtitle));
	}

	//Reviews Page
	if (!myTextPref.contains(REVIEWS_MODAL_TITLE)) {
		// Reviews page title and chat button.
		mLPEditor.putString(REVIEWS_MODAL_TITLE,
				myResources.getString(R.string.ReviewsModalTitle));
	}
	if (!myTextPref.contains(REVIEWS_PAGE_CHAT_C_2_A)) {
		mLPEditor.putString(REVIEWS_PAGE_CHAT_C_2_A,
				myResources.getString(R.string.ReviewsPageChatC2A_chat));
	}

	//Menu Items
	if (!myTextPref.contains(MENU_BROWSE_OUR_CATEGORIES_ITEM)) {
		// Menu item texts. Several menu keys use resource names that differ from the key, listed
		// at their constants.
		mLPEditor.putString(MENU_BROWSE_OUR_CATEGORIES_ITEM,
				myResources.getString(R.string.BrowseOurCategoriesMenuItem));
	}
	if (!myTextPref.contains(MENU_SIGN_IN_ITEM)) {
		mLPEditor.putString(MENU_SIGN_IN_ITEM,
				myResources.getString(R.string.SignInMenuItem));
	}
	if (!myTextPref.contains(MENU_CREATE_YOUR_ACCOUNT_ITEM)) {
		mLPEditor.putString(MENU_CREATE_YOUR_ACCOUNT_ITEM,
				myResources.getString(R.string.CreateYourAccountMenuItem));
	}
	if (!myTextPref.contains(MENU_CONTACT_US_ITEM)) {
		mLPEditor.putString(MENU_CONTACT_US_ITEM,
				myResources.getString(R.string.ContactUsMenuItem));
	}
	if (!myTextPref.contains(MENU_SERVICE_CENTER_ITEM)) {
		mLPEditor.putString(MENU_SERVICE_CENTER_ITEM,
				myResources.getString(R.string.ServiceCenterMenuItem));
	}
	// The key "SettingsInMenu" is filled from the resource SettingsMenuItem, so the by-name
	// fallback would search for a different resource name.
	if (!myTextPref.contains(MENU_SETTINGS_ITEM)) {
		mLPEditor.putString(MENU_SETTINGS_ITEM,
				myResources.getString(R.string.SettingsMenuItem));
	}
	// Uses the same resource as the block above, so a fresh install stores identical text under
	// both keys, and the two can diverge only if something later overwrites one.
	if (!myTextPref.contains(SETTINGS_TITLE)) {
		mLPEditor.putString(SETTINGS_TITLE,
				myResources.getString(R.string.SettingsMenuItem));
	}
	if (!myTextPref.contains(MENU_MY_ADVISORS_ITEM)) {
		mLPEditor.putString(MENU_MY_ADVISORS_ITEM,
				myResources.getString(R.string.MyAdvisorsMenuItem));
	}
	// Horoscope menu text comes from HoroscopeMenuItem. The selector and sign keys follow.
	if (!myTextPref.contains(MENU_MY_HOROSCOPES_ITEM)) {
		mLPEditor.putString(MENU_MY_HOROSCOPES_ITEM,
				myResources.getString(R.string.HoroscopeMenuItem));
	}
	// Selector labels are filled from Horoscopes_Daily, Horoscopes_Weekly and Horoscopes_Monthly.
	if (!myTextPref.contains(DAILY)) {
		mLPEditor.putString(DAILY,
				myResources.getString(R.string.Horoscopes_Daily));
	}
	if (!myTextPref.contains(WEEKLY)) {
		mLPEditor.putString(WEEKLY,
				myResources.getString(R.string.Horoscopes_Weekly));
	}
	if (!myTextPref.contains(MONTHLY)) {
		mLPEditor.putString(MONTHLY,
				myResources.getString(R.string.Horoscopes_Monthly));
	}
	// Twelve sign names, each stored under its capitalised key from a lower-case resource.
	if (!myTextPref.contains(ARIES)) {
		mLPEditor.putString(ARIES,
				myResources.getString(R.string.aries));
	}
	if (!myTextPref.contains(TAURUS)) {
		mLPEditor.putString(TAURUS,
				myResources.getString(R.string.taurus));
	}
	if (!myTextPref.contains(GEMINI)) {
		mLPEditor.putString(GEMINI,
				myResources.getString(R.string.gemini));
	}
	if (!myTextPref.contains(CANCER)) {
		mLPEditor.putString(CANCER,
				myResources.getString(R.string.cancer));
	}
	if (!myTextPref.contains(LEO)) {
		mLPEditor.putString(LEO,
				myResources.getString(R.string.leo));
	}
	if (!myTextPref.contains(VIRGO)) {
		mLPEditor.putString(VIRGO,
				myResources.getString(R.string.virgo));
	}
	if (!myTextPref.contains(LIBRA)) {
		mLPEditor.putString(LIBRA,
				myResources.getString(R.string.libra));
	}
	if (!myTextPref.contains(SCORPIO)) {
		mLPEditor.putString(SCORPIO,
				myResources.getString(R.string.scorpio));
	}
	if (!myTextPref.contains(SAGITTARIUS)) {
		mLPEditor.putString(SAGITTARIUS,
				myResources.getString(R.string.sagittarius));
	}
	if (!myTextPref.contains(CAPRICORN)) {
		mLPEditor.putString(CAPRICORN,
				myResources.getString(R.string.capricorn));
	}
	if (!myTextPref.contains(AQUARIUS)) {
		mLPEditor.putString(AQUARIUS,
				myResources.getString(R.string.aquarius));
	}
	if (!myTextPref.contains(PISCES)) {
		mLPEditor.putString(PISCES,
				myResources.getString(R.string.pisces));
	}
	// Sign-choice alert texts. The title comes from HoroscopeChoseSignAlertTitleAndroid and the
	// message from horoscopechosesignalerttitleAndroid.
	if (!myTextPref.contains(HOROSCOPE_CHOSESIGN_ALERT_TITLE)) {
		mLPEditor.putString(HOROSCOPE_CHOSESIGN_ALERT_TITLE,
				myResources.getString(R.string.HoroscopeChoseSignAlertTitleAndroid));
	}
	if (!myTextPref.contains(HOROSCOPECHOSESIGNALERTMESSAGE)) {
		mLPEditor.putString(HOROSCOPECHOSESIGNALERTMESSAGE,
				myResources.getString(R.string.horoscopechosesignalerttitleAndroid));
	}
	if (!myTextPref.contains(HOROSCOPE_CHOSE_SIGN_ALERT_NOT_NOW)) {
		mLPEditor.putString(HOROSCOPE_CHOSE_SIGN_ALERT_NOT_NOW,
				myResources.getString(R.string.HoroscopeChoseSignAlertNotNowAndroid));
	}
	if (!myTextPref.contains(HOROSCOPE_CHOSE_SIGN_ALERT_SAVE_SIGN)) {
		mLPEditor.putString(HOROSCOPE_CHOSE_SIGN_ALERT_SAVE_SIGN,
				myResources.getString(R.string.HoroscopeChoseSignAlertSaveSignAndroid));
	}
	// Error, retry and forecast labels for the horoscope screens.
	if (!myTextPref.contains(HOROSCOPENORESULTS)) {
		mLPEditor.putString(HOROSCOPENORESULTS,
				myResources.getString(R.string.horoscopeNoResults));
	}
	if (!myTextPref.contains(HOROSCOPEERRORLOADING)) {
		mLPEditor.putString(HOROSCOPEERRORLOADING,
				myResources.getString(R.string.horoscopeErrorLoading));
	}
	if (!myTextPref.contains(HOROSCOPETRYAGAIN)) {
		mLPEditor.putString(HOROSCOPETRYAGAIN,
				myResources.getString(R.string.horoscopeTryAgain));
	}
	if (!myTextPref.contains(HOROSCOPELOVEFORECAST)) {
		mLPEditor.putString(HOROSCOPELOVEFORECAST,
				myResources.getString(R.string.HoroscopeLoveForecast));
	}
	if (!myTextPref.contains(HOROSCOPECAREERFORECAST)) {
		mLPEditor.putString(HOROSCOPECAREERFORECAST,
				myResources.getString(R.string.HoroscopeCareerForecast));
	}
	// Push texts for the daily, weekly and the two monthly horoscope notifications.
	if (!myTextPref.contains(DAILY_HOROSCOPE_PUSH)) {
		mLPEditor.putString(DAILY_HOROSCOPE_PUSH,
				myResources.getString(R.string.horoscopeDailyPush));
	}
	if (!myTextPref.contains(WEEEKLY_HOROSCOPE_PUSH)) {
		mLPEditor.putString(WEEEKLY_HOROSCOPE_PUSH,
				myResources.getString(R.string.horoscopeWeeklyPush));
	}
	if (!myTextPref.contains(MONTHLY_LOVE_HOROSCOPE_PUSH)) {
		mLPEditor.putString(MONTHLY_LOVE_HOROSCOPE_PUSH,
				myResources.getString(R.string.horoscopeMonthlyLovePush));
	}
	if (!myTextPref.contains(MONTHLY_CARRER_HOROSCOPE_PUSH)) {
		mLPEditor.putString(MONTHLY_CARRER_HOROSCOPE_PUSH,
				myResources.getString(R.string.horoscopeMonthlyCareerPush));
	}
	// The sign-out, messages and transcripts menu items, seeded from resources named like their
	// keys.
	if (!myTextPref.contains(MENU_SIGN_OUT_ITEM)) {
		mLPEditor.putString(MENU_SIGN_OUT_ITEM,
				myResources.getString(R.string.SignOutMenuItem));
	}
	if (!myTextPref.contains(MENU_MESSAGES_ITEM)) {
		mLPEditor.putString(MENU_MESSAGES_ITEM,
				myResources.getString(R.string.MessagesTitleWindowInbox));
	}
	if (!myTextPref.contains(MENU_SESSION_PAGE_HEADER_ITEM)) {
		mLPEditor.putString(MENU_SESSION_PAGE_HEADER_ITEM,
				myResources.getString(R.string.menutranscripts));
	}
	// Kill-switch dialog texts.
	if (!myTextPref.contains(KILL_DIALOG_MESSAGE)) {
		mLPEditor.putString(KILL_DIALOG_MESSAGE,
				myResources.getString(R.string.VersionKillSwitchAndroid));
	}
	if (!myTextPref.contains(KILL_DIALOG_MESSAGE_TITLE)) {
		mLPEditor.putString(KILL_DIALOG_MESSAGE_TITLE,
				myResources.getString(R.string.VersionKillSwitchAndroidTitle));
	}
	if (!myTextPref.contains(KILL_DIALOG_BUTTON)) {
		mLPEditor.putString(KILL_DIALOG_BUTTON,
				myResources.getString(R.string.VersionKillSwitchAndroidButton));
	}
	// Login bubble text and the three expert status labels.
	if (!myTextPref.contains(ANDROID_LOGIN_TOAST)) {
		mLPEditor.putString(ANDROID_LOGIN_TOAST,
				myResources.getString(R.string.Androidloginbubble));
	}
	if (!myTextPref.contains(EXPERT_STATUS_BUSY)) {
		mLPEditor.putString(EXPERT_STATUS_BUSY,
				myResources.getString(R.string.ExpertStatus_Busy));
	}
	if (!myTextPref.contains(EXPERT_STATUS_OFFLINE)) {
		mLPEditor.putString(EXPERT_STATUS_OFFLINE,
				myResources.getString(R.string.ExpertStatus_Offline));
	}
	if (!myTextPref.contains(EXPERT_STATUS_ONLINE)) {
		mLPEditor.putString(EXPERT_STATUS_ONLINE,
				myResources.getString(R.string.ExpertStatus_Online));
	}
	// Password validation messages; the two sign-up failure messages follow.
	if(!myTextPref.contains(INVALID_PASSWORD_LENGTH)){
		mLPEditor.putString(INVALID_PASSWORD_LENGTH,
				myResources.getString(R.string.Invalid_Password_Message));	
	}
	if(!myTextPref.contains(INVALID_PASSWORD_CHARS)){
		mLPEditor.putString(INVALID_PASSWORD_CHARS,
				myResources.getString(R.string.Invalid_Chars_Password_Message));	
	}
	if (!myTextPref.contains(SIGN_UP_INVALID_PASSWORD_BAD_WORD)) {
		mLPEditor.putString(SIGN_UP_INVALID_PASSWORD_BAD_WORD,
				myResources.getString(R.string.Signup_InvalidPasswordBadWord));
	}
	if (!myTextPref.contains(SIGN_UP_USER_AUTHENTICATION_GENERAL_FAILURE)) {
		mLPEditor.putString(SIGN_UP_USER_AUTHENTICATION_GENERAL_FAILURE,
				myResources.getString(R.string.Signup_UserAuthenticationGeneralFailure));
	}
	// Category browse prompt and header.
	if (!myTextPref.contains(BROWSE_CATEGORIES_CALL_TO_ACTION)) {
		mLPEditor.putString(BROWSE_CATEGORIES_CALL_TO_ACTION,
				myResources.getString(R.string.BrowseCategoriesCallToAction));
	}
	if (!myTextPref.contains(CATEGORY_HEADER)) {
		mLPEditor.putString(CATEGORY_HEADER,
				myResources.getString(R.string.CategoryHeader));
	}
	// This repeats the header check above. Since contains does not see pending edits, this block
	// takes the same branch as the one above and puts the same value again, which leaves the
	// result unchanged.
	if (!myTextPref.contains(CATEGORY_HEADER)) {
		mLPEditor.putString(CATEGORY_HEADER,
				myResources.getString(R.string.CategoryHeader));
	}
	// Terms texts, the already-have-account login text and the terms link, each stored separately.
	if (!myTextPref.contains(TERMS_AND_CONDITIONS_1)) {
		mLPEditor.putString(TERMS_AND_CONDITIONS_1,
				myResources.getString(R.string.TermsAndConditions1));
	}
	if (!myTextPref.contains(TERMS_AND_CONDITIONS_2)) {
		mLPEditor.putString(TERMS_AND_CONDITIONS_2,
				myResources.getString(R.string.TermsAndConditions2));
	}
	if (!myTextPref.contains(ALREADY_HAVE_AN_ACCOUNT_LOGIN)) {
		mLPEditor.putString(ALREADY_HAVE_AN_ACCOUNT_LOGIN,
				myResources.getString(R.string.Already_have_an_account_login));
	}
	if (!myTextPref.contains(TERMS_AND_CONDITIONS_LINK)) {
		mLPEditor.putString(TERMS_AND_CONDITIONS_LINK,
				myResources.getString(R.string.TermsAndConditionsLink));
	}
	// Settings screen items, logout dialog buttons and warning.
	if (!myTextPref.contains(NOTIFICATIONS_SETTINGS_ITEM)) {
		mLPEditor.putString(NOTIFICATIONS_SETTINGS_ITEM,
				myResources.getString(R.string.NotificationsSettings));
	}
	if (!myTextPref.contains(TERMS_SETTINGS_ITEM)) {
		mLPEditor.putString(TERMS_SETTINGS_ITEM,
				myResources.getString(R.string.TermsSettings));
	}
	if (!myTextPref.contains(TOUR_SETTINGS_ITEM)) {
		mLPEditor.putString(TOUR_SETTINGS_ITEM,
				myResources.getString(R.string.TourSettings));
	}
	if (!myTextPref.contains(RATE_SETTINGS_ITEM)) {
		mLPEditor.putString(RATE_SETTINGS_ITEM,
				myResources.getString(R.string.RateSettings));
	}
	if (!myTextPref.contains(FEEDBACK_SETTINGS_ITEM)) {
		mLPEditor.putString(FEEDBACK_SETTINGS_ITEM,
				myResources.getString(R.string.FeedbackSettings));
	}
	if (!myTextPref.contains(LOGOUT_SETTINGS_ITEM)) {
		mLPEditor.putString(LOGOUT_SETTINGS_ITEM,
				myResources.getString(R.string.LogoutSettings));
	}
	if (!myTextPref.contains(LOGOUT_WARNING_SETTINGS)) {
		mLPEditor.putString(LOGOUT_WARNING_SETTINGS,
				myResources.getString(R.string.LogutWarningSettings));
	}
	if (!myTextPref.contains(LOGOUT_SETTINGS_CANCEL)) {
		mLPEditor.putString(LOGOUT_SETTINGS_CANCEL,
				myResources.getString(R.string.LogoutCancelButtonSettings));
	}
	if (!myTextPref.contains(LOGOUT_SETTINGS_REALLY_LOGOUT)) {
		mLPEditor.putString(LOGOUT_SETTINGS_REALLY_LOGOUT,
				myResources.getString(R.string.ReallyLogoutButtonSettings));
	}
	// Notification settings titles, the feedback toast and the follow and messages labels.
	if (!myTextPref.contains(NOTIFICATIONS_SETTINGS_TITLE)) {
		mLPEditor.putString(NOTIFICATIONS_SETTINGS_TITLE,
				myResources.getString(R.string.NotifcationsSettingsTitle));
	}
	if (!myTextPref.contains(NOTIFICATIONS_SETTINGS_SUBTITLE)) {
		mLPEditor.putString(NOTIFICATIONS_SETTINGS_SUBTITLE,
				myResources.getString(R.string.NotificationsSettingsSubtitle));
	}
	if (!myTextPref.contains(FEEDBACK_TOAST_THANK_YOU)) {
		mLPEditor.putString(FEEDBACK_TOAST_THANK_YOU,
				myResources.getString(R.string.AndroidFeedbackToastThankYou));
	}
	if (!myTextPref.contains(NOTIFICATIONS_SETTINGS_FOLLOW_LABEL)) {
		mLPEditor.putString(NOTIFICATIONS_SETTINGS_FOLLOW_LABEL,
				myResources.getString(R.string.NotificationsSettingsFollowLabel));
	}
	if (!myTextPref.contains(NOTIFICATIONS_SETTINGS_MESSAGES_LABEL)) {
		mLPEditor.putString(NOTIFICATIONS_SETTINGS_MESSAGES_LABEL,
				myResources.getString(R.string.NotificationsSettingsMessagesLabel));
	}
	// Feedback dialog and notification error texts for settings.
	if (!myTextPref.contains(SETTINGS_FEEDBACK_DIALOG_TITLE)) {
		mLPEditor.putString(SETTINGS_FEEDBACK_DIALOG_TITLE,
				myResources.getString(R.string.SettingsFeedbackDialogTitle));
	}
	if (!myTextPref.contains(SETTINGS_FEEDBACK_DIALOG_SUBTITLE)) {
		mLPEditor.putString(SETTINGS_FEEDBACK_DIALOG_SUBTITLE,
				myResources.getString(R.string.SettingsFeedbackDialogSubTitle));
	}
	if (!myTextPref.contains(SETTINGS_NOTIFICATIONS_ERROR_TITLE)) {
		mLPEditor.putString(SETTINGS_NOTIFICATIONS_ERROR_TITLE,
				myResources.getString(R.string.SettingNotificationErrorTitle));
	}
	if (!myTextPref.contains(SETTINGS_NOTIFICATIONS_ERROR_SUBTITLE)) {
		mLPEditor.putString(SETTINGS_NOTIFICATIONS_ERROR_SUBTITLE,
				myResources.getString(R.string.SettingNotificationErrorSubtitle));
	}
	
	// Logout dialog title; it is seeded apart from the other logout texts but in the same edit
	// batch.
	if (!myTextPref.contains(LOGOUT_SETTINGS_DIALOG_TITLE)) {
		mLPEditor.putString(LOGOUT_SETTINGS_DIALOG_TITLE,
				myResources.getString(R.string.LogoutDialogTitleSettings));
	}
	
	//Account activity
	if (!myTextPref.contains(AccountActivitySessionID)) {
		// Account activity labels. Most match their resource names; the three session messages use
		// AA_ resources.
		mLPEditor.putString(AccountActivitySessionID,
				myResources.getString(R.string.AccountActivitySessionID));
	}
	if (!myTextPref.contains(AccountActivityViewSessionsTranscript)) {
		mLPEditor.putString(
				AccountActivityViewSessionsTranscript,
				myResources.getString(R.string.AccountActivityViewSessionsTranscript));
	}
	if (!myTextPref.contains(AccountActivitySessionDetailsTitle)) {
		mLPEditor.putString(
				AccountActivitySessionDetailsTitle,
				myResources.getString(R.string.AccountActivitySessionDetailsTitle));
	}
	if (!myTextPref.contains(AccountActivitySessionLengthLabel)) {
		mLPEditor.putString(
				AccountActivitySessionLengthLabel,
				myResources.getString(R.string.AccountActivitySessionLengthLabel));
	}
	if (!myTextPref.contains(AccountActivityFeePerMinLabel)) {
		mLPEditor.putString(
				AccountActivityFeePerMinLabel,
				myResources.getString(R.string.AccountActivityFeePerMinLabel));
	}
	if (!myTextPref.contains(AccountActivitySubtotalLabel)) {
		mLPEditor.putString(
				AccountActivitySubtotalLabel,
				myResources.getString(R.string.AccountActivitySubtotalLabel));
	}
	if (!myTextPref.contains(AccountActivityDiscountLabel)) {
		mLPEditor.putString(
				AccountActivityDiscountLabel,
				myResources.getString(R.string.AccountActivityDiscountLabel));
	}
	if (!myTextPref.contains(AccountActivity3fmLabel)) {
		mLPEditor.putString(AccountActivity3fmLabel,
				myResources.getString(R.string.AccountActivity3fmLabel));
	}
	if (!myTextPref.contains(AccountActivityTotalLabel)) {
		mLPEditor.putString(AccountActivityTotalLabel,
				myResources.getString(R.string.AccountActivityTotalLabel));
	}
	if (!myTextPref.contains(AccountActivitySessionRatingLabel)) {
		mLPEditor.putString(
				AccountActivitySessionRatingLabel,
				myResources.getString(R.string.AccountActivitySessionRatingLabel));
	}
	// The chat, voice and email-reading message keys get AA_CHAT_SESSION, AA_VOICE_SESSION and
	// AA_EMAIL_READING.
	if (!myTextPref.contains(AccountActivityChatSessionMessage)) {
		mLPEditor.putString(
				AccountActivityChatSessionMessage,
				myResources.getString(R.string.AA_CHAT_SESSION));
	}
	if (!myTextPref.contains(AccountActivityVoiceSessionMessage)) {
		mLPEditor.putString(
				AccountActivityVoiceSessionMessage,
				myResources.getString(R.string.AA_VOICE_SESSION));
	}
	if (!myTextPref.contains(AccountActivityEmailReadingSessionMessage)) {
		mLPEditor.putString(
				AccountActivityEmailReadingSessionMessage,
				myResources.getString(R.string.AA_EMAIL_READING));
	}
	// Minutes text and the cancelled-session message.
	if (!myTextPref.contains(AA_MINUTES)) {
		mLPEditor.putString(
				AA_MINUTES,
				myResources.getString(R.string.AA_MINUTES));
	}
	if (!myTextPref.contains(AccountActivitySessionCancleMessage)) {
		mLPEditor.putString(AccountActivitySessionCancleMessage,
				myResources.getString(R.string.AccountActivitySessionCancleMessage));
	}
	
	
	//Rate us dialog
	if (!myTextPref.contains(RATE_US_POSITIVE_BUTTON)) {
		// Rate-us dialog texts, seeded from same-named resources.
		mLPEditor.putString(RATE_US_POSITIVE_BUTTON,
				myResources.getString(R.string.rate_us_positive_btn));
	}
	if (!myTextPref.contains(RATE_US_NEGATIVE_BUTTON)) {
		mLPEditor.putString(RATE_US_NEGATIVE_BUTTON,
				myResources.getString(R.string.rate_us_negative_btn));
	}
	if (!myTextPref.contains(RATE_US_ENJOYING_KASAMBA_BTN)) {
		mLPEditor.putString(RATE_US_ENJOYING_KASAMBA_BTN,
				myResources.getString(R.string.rate_us_enjoying_kasamba_btn));
	}
	if (!myTextPref.contains(RATE_US_NOT_ENJOING_KASAMBA_BTN)) {
		mLPEditor.putString(RATE_US_NOT_ENJOING_KASAMBA_BTN,
				myResources.getString(R.string.rate_us_not_enjoying_kasamba_btn));
	}
	if (!myTextPref.contains(RATE_US_ENJOYING_KASAMBA_MSG)) {
		mLPEditor.putString(RATE_US_ENJOYING_KASAMBA_MSG,
				myResources.getString(R.string.rate_us_enjoying_kasamba_msg));
	}
	if (!myTextPref.contains(RATE_US_NOT_ENJOYING_KASAMBA_MSG_ONE)) {
		mLPEditor.putString(RATE_US_NOT_ENJOYING_KASAMBA_MSG_ONE,
				myResources.getString(R.string.rate_us_not_enjoying_kasamba_msg_one));
	}
	if (!myTextPref.contains(RATE_US_NOT_ENJOYING_KASAMBA_MSG_TWO)) {
		mLPEditor.putString(RATE_US_NOT_ENJOYING_KASAMBA_MSG_TWO,
				myResources.getString(R.string.rate_us_not_enjoying_kasamba_msg_two));
	}
	if (!myTextPref.contains(RATE_US_ENJOYING_KASAMBA_EXPERIENCE)) {
		mLPEditor.putString(RATE_US_ENJOYING_KASAMBA_EXPERIENCE,
				myResources.getString(R.string.rate_us_enjoying_kasamba_experience));
	}
	
	// native chat
	if (!myTextPref.contains(NATIVE_CHAT_3FM_STARTED_MESSAGE)) {
		// Native chat texts, starting with the 3FM start message; the rest follow in no particular
		// order, since the order of puts has no effect.
		mLPEditor.putString(NATIVE_CHAT_3FM_STARTED_MESSAGE,
				myResources.getString(R.string.nativeChat3FMStartedMessage));
	}
	if (!myTextPref.contains(NATIVECHATACCOUNTDEPLETEDMESSAGE)) {
		mLPEditor.putString(NATIVECHATACCOUNTDEPLETEDMESSAGE,
				myResources.getString(R.string.nativeChatAccountDepletedMessage));
	}
	if (!myTextPref.contains(NATIVECHATALERTCLOSEBUTTON)) {
		mLPEditor.putString(NATIVECHATALERTCLOSEBUTTON,
				myResources.getString(R.string.nativeChatAlertCloseButton));
	}
	if (!myTextPref.contains(NATIVECHATAREYOUSUREALERTTEXT)) {
		mLPEditor.putString(NATIVECHATAREYOUSUREALERTTEXT,
				myResources.getString(R.string.nativeChatAreYouSureAlertText));
	}
	if (!myTextPref.contains(NATIVECHATCLOSEBUTTON)) {
		mLPEditor.putString(NATIVECHATCLOSEBUTTON,
				myResources.getString(R.string.nativeChatCloseButton));
	}
	if (!myTextPref.contains(NATIVECHATCONNECTINGSTRING)) {
		mLPEditor.putString(NATIVECHATCONNECTINGSTRING,
				myResources.getString(R.string.nativeChatConnectingString));
	}
	if (!myTextPref.contains(NATIVECHATCONNECTIONERRORMESSAGE)) {
		mLPEditor.putString(NATIVECHATCONNECTIONERRORMESSAGE,
				myResources.getString(R.string.nativeChatConnectionErrorMessage));
	}
	if (!myTextPref.contains(NATIVECHATENDCHATBUTTON)) {
		mLPEditor.putString(NATIVECHATENDCHATBUTTON,
				myResources.getString(R.string.nativeChatEndChatButton));
	}
	if (!myTextPref.contains(NATIVECHATENDEDSEPARATORTEXT)) {
		mLPEditor.putString(NATIVECHATENDEDSEPARATORTEXT,
				myResources.getString(R.string.nativeChatEndedSeparatorText));
	}
	if (!myTextPref.contains(NATIVECHATEXPERTBUSYMESSAGE)) {
		mLPEditor.putString(NATIVECHATEXPERTBUSYMESSAGE,
				myResources.getString(R.string.nativeChatExpertBusyMessage));
	}
	if (!myTextPref.contains(NATIVECHATEXPERTBUSYTITLE)) {
		mLPEditor.putString(NATIVECHATEXPERTBUSYTITLE,
				myResources.getString(R.string.nativeChatExpertBusyTitle));
	}
	if (!myTextPref.contains(NATIVECHATEXPERTCHANGEDFEEMESSAGE1)) {
		mLPEditor.putString(NATIVECHATEXPERTCHANGEDFEEMESSAGE1,
				myResources.getString(R.string.nativeChatExpertChangedFeeMessage1));
	}
	if (!myTextPref.contains(NATIVECHATEXPERTCHANGEDFEEMESSAGE2)) {
		mLPEditor.putString(NATIVECHATEXPERTCHANGEDFEEMESSAGE2,
				myResources.getString(R.string.nativeChatExpertChangedFeeMessage2));
	}
	if (!myTextPref.contains(NATIVECHATPAIDSESSIONSTARTEDMESSAGE)) {
		mLPEditor.putString(NATIVECHATPAIDSESSIONSTARTEDMESSAGE,
				myResources.getString(R.string.nativeChatPaidSessionStartedMessage));
	}
	if (!myTextPref.contains(NATIVECHATHANGUPDIALOG)) {
		mLPEditor.putString(NATIVECHATHANGUPDIALOG,
				myResources.getString(R.string.nativeChatHangUpDialog));
	}
	if (!myTextPref.contains(NATIVECHATCANCELBUTTON)) {
		mLPEditor.putString(NATIVECHATCANCELBUTTON,
				myResources.getString(R.string.nativeChatCancelButton));
	}
	
	//VIP contact
	if (!myTextPref.contains(VIP_CONTACT_TITLE)) {
		// VIP contact form texts. The thank-you button's key starts with a capital V, while its
		// resource name is all lower case.
		mLPEditor.putString(VIP_CONTACT_TITLE,
				myResources.getString(R.string.vip_contact_title));
	}
	if (!myTextPref.contains(VIP_CONTACT_SUBTITLE)) {
		mLPEditor.putString(VIP_CONTACT_SUBTITLE,
				myResources.getString(R.string.vip_contact_subtitle));
	}
	if (!myTextPref.contains(VIP_EMAIL_HEADER)) {
		mLPEditor.putString(VIP_EMAIL_HEADER,
				myResources.getString(R.string.vip_contact_email_header));
	}
	if (!myTextPref.contains(VIP_CONTACT_PLACEHOLDER)) {
		mLPEditor.putString(VIP_CONTACT_PLACEHOLDER,
				myResources.getString(R.string.vip_contact_placeholder_email));
	}
	if (!myTextPref.contains(VIP_SEND_BTN)) {
		mLPEditor.putString(VIP_SEND_BTN,
				myResources.getString(R.string.vip_contact_button_text));
	}
	if (!myTextPref.contains(VIP_THANK_U_TITLE)) {
		mLPEditor.putString(VIP_THANK_U_TITLE,
				myResources.getString(R.string.vip_contact_form_thank_you_title));
	}
	if (!myTextPref.contains(VIP_THANK_U_BTN)) {
		mLPEditor.putString(VIP_THANK_U_BTN,
				myResources.getString(R.string.vip_contact_form_thank_you_button));
	}
	
	// email summary
	if (!myTextPref.contains(EMAIL_SUMMARY)) {
		// The "email_summary" key takes the email_summary_title resource.
		mLPEditor.putString(EMAIL_SUMMARY,
                myResources.getString(R.string.email_summary_title));
    }
	
	//email dialog
	if (!myTextPref.contains(EMAIL_DIALOG_1_TITLE)) {
	// Email dialogs 1 to 4; each block stores only the keys its dialog declares.
	mLPEditor.putString(EMAIL_DIALOG_1_TITLE,
			myResources.getString(R.string.email_dialog_1_title));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_1_SUBTITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_1_SUBTITLE,
				myResources.getString(R.string.email_dialog_1_subtitle));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_1_BTN)) {
		mLPEditor.putString(EMAIL_DIALOG_1_BTN,
				myResources.getString(R.string.email_dialog_1_btn));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_1_DISMISS)) {
		mLPEditor.putString(EMAIL_DIALOG_1_DISMISS,
				myResources.getString(R.string.email_dialog_1_dismiss));
	}
	
	// Dialog 2 has a title only.
	if (!myTextPref.contains(EMAIL_DIALOG_2_TITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_2_TITLE,
				myResources.getString(R.string.email_dialog_2_title));
	}
	
	if (!myTextPref.contains(EMAIL_DIALOG_3_TITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_3_TITLE,
				myResources.getString(R.string.email_dialog_3_title));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_3_SUBTITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_3_SUBTITLE,
				myResources.getString(R.string.email_dialog_3_subtitle));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_3_BTN)) {
		mLPEditor.putString(EMAIL_DIALOG_3_BTN,
				myResources.getString(R.string.email_dialog_3_btn));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_3_DISMISS)) {
		mLPEditor.putString(EMAIL_DIALOG_3_DISMISS,
				myResources.getString(R.string.email_dialog_3_dismiss));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_4_TITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_4_TITLE,
				myResources.getString(R.string.email_dialog_4_title));
	}
	
	if (!myTextPref.contains(EMAIL_DIALOG_4_SUBTITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_4_SUBTITLE,
				myResources.getString(R.string.email_dialog_4_subtitle));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_4_BTN)) {
		mLPEditor.putString(EMAIL_DIALOG_4_BTN,
				myResources.getString(R.string.email_dialog_4_btn));
	}
	
	// Follow-up dialogs 1 to 3, each with a title, subtitle, button and dismiss text.
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP1_TITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP1_TITLE,
				myResources.getString(R.string.email_dialog_followup1_title));
	}
	
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP1_SUBTITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP1_SUBTITLE,
				myResources.getString(R.string.email_dialog_followup1_subtitle));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP1_BTN)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP1_BTN,
				myResources.getString(R.string.email_dialog_followup1_btn));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP1_DISMISS)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP1_DISMISS,
				myResources.getString(R.string.email_dialog_followup1_dismiss));
	}
	
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP2_TITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP2_TITLE,
				myResources.getString(R.string.email_dialog_followup2_title));
	}
	
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP2_SUBTITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP2_SUBTITLE,
				myResources.getString(R.string.email_dialog_followup2_subtitle));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP2_BTN)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP2_BTN,
				myResources.getString(R.string.email_dialog_followup2_btn));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP2_DISMISS)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP2_DISMISS,
				myResources.getString(R.string.email_dialog_followup2_dismiss));
	}
	
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP3_TITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP3_TITLE,
				myResources.getString(R.string.email_dialog_followup3_title));
	}
	
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP3_SUBTITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP3_SUBTITLE,
				myResources.getString(R.string.email_dialog_followup3_subtitle));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP3_BTN)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP3_BTN,
				myResources.getString(R.string.email_dialog_followup3_btn));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP3_DISMISS)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP3_DISMISS,
				myResources.getString(R.string.email_dialog_followup3_dismiss));
	}
	
	// Follow-up 4 has a title, subtitle and dismiss text only.
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP4_TITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP4_TITLE,
				myResources.getString(R.string.email_dialog_followup4_title));
	}
	
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP4_SUBTITLE)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP4_SUBTITLE,
				myResources.getString(R.string.email_dialog_followup4_subtitle));
	}
	if (!myTextPref.contains(EMAIL_DIALOG_FOLLOWUP4_DISMISS)) {
		mLPEditor.putString(EMAIL_DIALOG_FOLLOWUP4_DISMISS,
				myResources.getString(R.string.email_dialog_followup4_dismiss));
	}

		// apply publishes every queued put to the in-memory prefs at once and writes the file in
		// the background without reporting failure. Until this line none of the seeded values can
		// be read.
		mLPEditor.apply();

	}

    /**
     * Finds a string resource whose name equals the given text and returns its value, or null when
     * none exists or the lookup throws. It always uses the application context, not the context
     * passed to getInstance.
     */
    private String getStringResourceByName(String aString) {
        String packageName = KasambaApplication.getAppContext().getPackageName();
        String result = null;
        try {
            // getIdentifier resolves the name at run time and returns 0 when no string resource of
            // that name exists in the app package.
            int resId = KasambaApplication.getAppContext().getResources().getIdentifier(aString, "string", packageName);
            // A zero id means no match; result stays null, which tells getString to use the marker
            // text.
            if (resId != 0) {
                // The text comes from the application context's resources, so it follows that
                // context's locale.
                result = KasambaApplication.getAppContext().getString(resId);
            }
        }
        catch (Exception e) {
            // Any exception from the lookup is reported at error level through the logging
            // manager, and null is returned.
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.getMessage(), false, LogglyManager.exceptionTag);
        }
        // Null here means "not found"; callers must handle it, as the one-argument getString does.
        return result;
    }

}
