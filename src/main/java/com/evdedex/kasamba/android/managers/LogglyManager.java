/*
 * Builds a structured Loggly event from a level, a message and an area tag, adds application,
 * member, banner and device context to it, and posts it asynchronously through a Retrofit client
 * that the singleton creates once. The reporting methods all go through crateLogglyObjAndReport,
 * which checks the remote flag on every call before anything is built. appendAdditionalInfo keeps
 * a single flow step, and each new call replaces the one before it. Later reports can append that
 * step. Replies are dropped through EmptyCallback.
 */
package com.evdedex.kasamba.android.managers;

import android.os.Build;

import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.tracking.data.LogglyApi;
import com.evdedex.kasamba.android.tracking.data.entity.request.ApplicationEntity;
import com.evdedex.kasamba.android.tracking.data.entity.request.ContextEntity;
import com.evdedex.kasamba.android.tracking.data.entity.request.DeviceEntity;
import com.evdedex.kasamba.android.tracking.data.entity.request.LocationEntity;
import com.evdedex.kasamba.android.tracking.data.entity.request.LogglyEntity;
import com.evdedex.kasamba.android.tracking.data.entity.request.OperationSystemEntity;
import com.evdedex.kasamba.android.tracking.data.entity.request.UserAgentDetailsEntity;
import com.evdedex.kasamba.android.tracking.data.entity.request.UserEntity;
import com.evdedex.kasamba.android.tracking.data.utils.EmptyCallback;
import com.evdedex.kasamba.android.tracking.data.utils.LogglyConstsKt;
import com.evdedex.kasamba.android.utils.DateUtilsKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends log lines to Loggly through LogglyApi. The tag names the area a line belongs to and is
 * sent as the application's areaName. Nothing is sent while the enableLogglyAndroid flag is off.
 */
public class LogglyManager {
    /**
     * These tags are public, so other classes can choose the area a line is filed under. The
     * billing tag is reached only through createBillingLogglyReport.
     */
    public static final String analyticsTag = "Analytics";
    public static final String exceptionTag = "Exception";
    public static final String networkTag = "Network";
    public static final String nativeChatTag = "NativeChat";
    public static final String attributionTag = LogglyConstsKt.ATTRIBUTION_LABEL;
    private static final String billingTag = "Billing";

    public enum LogLevel {INFO, ERROR, DEBUG}

    private static LogglyManager sInstance;
    private final LogglyApi logglyApi;
    // The last flow step (sign-up, login, logout) noted by appendAdditionalInfo.
    private String additionalInfo = "";

    /**
     * The method is synchronized so that two threads starting at once cannot each build their own
     * Retrofit client.
     */
    public static synchronized LogglyManager getInstance() {
        if (sInstance == null) {
            sInstance = new LogglyManager();
        }
        return sInstance;
    }

    private LogglyManager() {
        // LogglyApi names a full URL, so the base URL is never used.
        logglyApi = new Retrofit.Builder()
                .baseUrl("https://logs-01.loggly.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LogglyApi.class);
    }

    /**
     * withAdditionalInfo appends the last flow step noted by appendAdditionalInfo to the message.
     */
    public void crateLogglyObjAndReport(LogLevel level, String message, boolean withAdditionalInfo, String tag) {
        // The flag is stored as text and parsed on every call. parseBoolean is true only for
        // "true" in any letter case, so a null or any other value turns reporting off.
        if (!Boolean.parseBoolean(ConfigurationManager.getInstance().getLogglyReportFlag())) return;
        // An empty value means no step has been noted yet, so no "; " separator is added. For
        // example, "X" with the step "last action: login (Login:12)" becomes "X; last action:
        // login (Login:12)".
        if (withAdditionalInfo && !additionalInfo.isEmpty()) {
            message = message + "; " + additionalInfo;
        }
        // String.valueOf turns a null message into the text "null". The call is enqueued and
        // returns at once, and any failure is ignored.
        logglyApi.sendLogglyEvent(createLogglyEntity(level, String.valueOf(message), tag)).enqueue(new EmptyCallback<>());
    }

    public void sendServerErrorResponse(String request, String error) {
        crateLogglyObjAndReport(LogLevel.ERROR, "Server error response: " + request + " " + error, true, networkTag);
    }

    public void appendAdditionalInfo(String action, String source, String line) {
        // The same call shape yields, for example, "last action: login (LoginActivity:88)" from
        // ("login", "LoginActivity", "88"). Each call overwrites the step that was kept before.
        additionalInfo = "last action: " + action + " (" + source + ":" + line + ")";
    }

    public void createBillingLogglyReport(String message) {
        // Billing lines never carry the last flow step.
        crateLogglyObjAndReport(LogLevel.INFO, message, false, billingTag);
    }

    private LogglyEntity createLogglyEntity(LogLevel level, String message, String tag) {
        ApplicationEntity application = new ApplicationEntity(LogglyConstsKt.APPLICATION_NAME,
                LogglyConstsKt.PRODUCTION_ENVIRONMENT_LBL, true, ConfigurationManager.getInstance().getSiteIdInt(),
                LogglyConstsKt.APPLICATION_NAME, "3.13.2 (209)", tag);
        // The member id is read when the line is sent, so it follows the member who is signed in
        // at that moment. A null id is sent as "null".
        String memberId = PrefsManager.getInstance(KasambaApplication.getAppContext()).getMemberId();
        UserEntity user = new UserEntity(String.valueOf(memberId), LogglyConstsKt.MEMBER_SECURITY_LEVEL,
                BannerManager.getInstance().getBannerId(BannerManager.BannerType.REGISTER));
        UserAgentDetailsEntity userAgent = new UserAgentDetailsEntity(
                new OperationSystemEntity(LogglyConstsKt.ANDROID_OS, Build.VERSION.RELEASE),
                new DeviceEntity(Build.MODEL, Build.MANUFACTURER));
        // The timestamp is taken when the event is built, and the level is sent by its enum name,
        // for example "ERROR".
        return new LogglyEntity(DateUtilsKt.getLogglyDate(), level.name(), LogglyConstsKt.NATIVE_CATEGORY, message,
                new ContextEntity(application, user),
                new LocationEntity(LogglyConstsKt.HOST_NAME, LogglyConstsKt.NATIVE_APP), userAgent);
    }
}
