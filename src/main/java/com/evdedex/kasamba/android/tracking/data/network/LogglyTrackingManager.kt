/*
 * Reports app tracking events to a Loggly endpoint. Every TrackingEvents override turns its event
 * into a message string, wraps it with getLogglyEntity, passes it to logglyApi.sendLogglyEvent and
 * enqueues the call with an EmptyCallback. No override returns a value or reads the response, so
 * callers get no sign of success or failure. getLogglyEntity gathers its context afresh on each
 * call from PrefsManager, the ConfigurationManager and BannerManager singletons and the Build
 * constants, so each event carries the values current when it is built. The class holds no mutable
 * state of its own, so the overrides can be called in any order.
 */
package com.evdedex.kasamba.android.tracking.data.network

import android.os.Build

import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.tracking.data.LogglyApi
import com.evdedex.kasamba.android.tracking.data.entity.request.ApplicationEntity
import com.evdedex.kasamba.android.tracking.data.entity.request.ContextEntity
import com.evdedex.kasamba.android.tracking.data.entity.request.DeviceEntity
import com.evdedex.kasamba.android.tracking.data.entity.request.LocationEntity
import com.evdedex.kasamba.android.tracking.data.entity.request.LogglyEntity
import com.evdedex.kasamba.android.tracking.data.entity.request.OperationSystemEntity
import com.evdedex.kasamba.android.tracking.data.entity.request.UserAgentDetailsEntity
import com.evdedex.kasamba.android.tracking.data.entity.request.UserEntity
import com.evdedex.kasamba.android.tracking.data.utils.EmptyCallback
import com.evdedex.kasamba.android.tracking.domain.TrackingEvents
import com.evdedex.kasamba.android.types.EventType
import com.evdedex.kasamba.android.utils.getLogglyDate

import javax.inject.Inject

/**
 * Implements TrackingEvents with one send per event, except chatHire, which may send two. Both
 * constructor values are injected; prefsManager is public and supplies the member id and the event
 * type that are read at send time.
 */
class LogglyTrackingManager @Inject constructor(private val logglyApi: LogglyApi,
                                                val prefsManager: PrefsManager) : TrackingEvents {

    /**
     * Each override below follows the same pattern. A fixed message becomes the payload's message
     * field, and the call is enqueued rather than executed inline, so nothing here waits on or
     * inspects the result.
     */
    override fun onBoardingGetStartedClicked() {
        logglyApi.sendLogglyEvent(getLogglyEntity("newOnboardingGetStartedClicked")).enqueue(EmptyCallback())
    }

    override fun onBoardingLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("newOnboardingLoaded")).enqueue(EmptyCallback())
    }

    override fun onBoardingLoginClicked() {
        logglyApi.sendLogglyEvent(getLogglyEntity("newOnboardingLoginClicked")).enqueue(EmptyCallback())
    }

    /**
     * abTestGroupName is interpolated as given, with no escaping or trimming. A group named B
     * yields the message "UserEnteredRegisterScreen; Test group: B".
     */
    override fun registrationPageWasLoaded(abTestGroupName: String) {
        logglyApi.sendLogglyEvent(getLogglyEntity("UserEnteredRegisterScreen; Test group: $abTestGroupName" )).enqueue(EmptyCallback())
    }

    /**
     * The message sent, RegisteredV2, does not match the method name. Whatever reads these logs
     * sees only the literal, so renaming the method leaves recorded data unchanged, but editing
     * the literal changes it.
     */
    override fun registrationSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("RegisteredV2")).enqueue(EmptyCallback())
    }

    override fun emailRegistrationSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("emailRegistrationSucceeded")).enqueue(EmptyCallback())
    }

    override fun googleRegistrationSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("googleRegistrationSucceeded")).enqueue(EmptyCallback())
    }

    override fun facebookRegistrationSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("facebookRegistrationSucceeded")).enqueue(EmptyCallback())
    }

    override fun loginPageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("loginPageWasLoaded")).enqueue(EmptyCallback())
    }

    /**
     * LoginV2 pairs with RegisteredV2 as the generic event. It is sent separately from the
     * per-provider email, Google and Facebook login events.
     */
    override fun loginSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("LoginV2")).enqueue(EmptyCallback())
    }

    override fun emailLoginSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("emailLoginSucceeded")).enqueue(EmptyCallback())
    }

    override fun googleLoginSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("googleLoginSucceeded")).enqueue(EmptyCallback())
    }

    override fun facebookLoginSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("facebookLoginSucceeded")).enqueue(EmptyCallback())
    }

    override fun walletPageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("walletPageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun addCreditCardClicked() {
        logglyApi.sendLogglyEvent(getLogglyEntity("addCreditCardClicked")).enqueue(EmptyCallback())
    }

    /**
     * This method sends wallet_card_add_success, while creditCardAdded sends the text
     * creditCardSucceeded. These are separate events despite the overlap between this method's
     * name and that message.
     */
    override fun creditCardSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("wallet_card_add_success")).enqueue(EmptyCallback())
    }

    /**
     * Likewise, wallet_card_add_fail here is distinct from the creditCardFailure message that
     * creditCardAddFailed sends.
     */
    override fun creditCardFailure() {
        logglyApi.sendLogglyEvent(getLogglyEntity("wallet_card_add_fail")).enqueue(EmptyCallback())
    }

    override fun creditCardPageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("creditCardPageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun creditCardSubmitted() {
        logglyApi.sendLogglyEvent(getLogglyEntity("creditCardSubmitted")).enqueue(EmptyCallback())
    }
    
    override fun creditCardAdded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("creditCardSucceeded")).enqueue(EmptyCallback())
    }

    override fun creditCardAddFailed() {
        logglyApi.sendLogglyEvent(getLogglyEntity("creditCardFailure")).enqueue(EmptyCallback())
    }

    override fun addBalancePageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("addBalancePageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun addBalanceSubmitted() {
        logglyApi.sendLogglyEvent(getLogglyEntity("addBalanceSubmitted")).enqueue(EmptyCallback())
    }

    /**
     * Balance success and failure use the wallet_funds_card_ prefix rather than the method names,
     * in the same style as the wallet card events above.
     */
    override fun addBalanceSucceeded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("wallet_funds_card_success")).enqueue(EmptyCallback())
    }

    override fun addBalanceFailure() {
        logglyApi.sendLogglyEvent(getLogglyEntity("wallet_funds_card_fail")).enqueue(EmptyCallback())
    }

    override fun userClickedNotifyMe() {
        logglyApi.sendLogglyEvent(getLogglyEntity("userClickedNotifyMe")).enqueue(EmptyCallback())
    }

    override fun userOpenedNotifyPush() {
        logglyApi.sendLogglyEvent(getLogglyEntity("userOpenedNotifyPush")).enqueue(EmptyCallback())
    }

    override fun advisorProfileOpenedByNotifyMeDeeplink() {
        logglyApi.sendLogglyEvent(getLogglyEntity("advisorProfileOpenedByNotifyMeDeeplink")).enqueue(EmptyCallback())
    }

    override fun userWasAutoSubscribed() {
        logglyApi.sendLogglyEvent(getLogglyEntity("userWasAutoSubscribed")).enqueue(EmptyCallback())
    }

    override fun userOpenedAutoNotifyPush() {
        logglyApi.sendLogglyEvent(getLogglyEntity("userOpenedAutoNotifyPush")).enqueue(EmptyCallback())
    }

    override fun advisorProfileOpenedByAutoNotifyDeeplink() {
        logglyApi.sendLogglyEvent(getLogglyEntity("advisorProfileOpenedByAutoNotifyDeeplink")).enqueue(EmptyCallback())
    }

    override fun voiceScreenWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("voiceScreenWasLoaded")).enqueue(EmptyCallback())
    }

    override fun preVoiceReconnectClicked() {
        logglyApi.sendLogglyEvent(getLogglyEntity("preVoiceReconnectClicked")).enqueue(EmptyCallback())
    }

    override fun voiceHired() {
        logglyApi.sendLogglyEvent(getLogglyEntity("voiceHired")).enqueue(EmptyCallback())
    }

    override fun firstMemberPaidSessionFromVoice() {
        logglyApi.sendLogglyEvent(getLogglyEntity("firstMemberPaidSessionFromVoice")).enqueue(EmptyCallback())
    }

    override fun advisorProfilePageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("advisorProfilePageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun advisorProfileClickedChatNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("advisorProfileClickedChatNow")).enqueue(EmptyCallback())
    }

    override fun advisorProfileClickedCallNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("advisorProfileClickedCallNow")).enqueue(EmptyCallback())
    }

    override fun categoryPageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("categoryPageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun categoryPageClickedChatNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("categoryPageClickedChatNow")).enqueue(EmptyCallback())
    }

    override fun categoryPageClickedCallNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("categoryPageClickedCallNow")).enqueue(EmptyCallback())
    }

    override fun ratePageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("ratePageWasLoaded")).enqueue(EmptyCallback())
    }

    /**
     * score is written in decimal with no range check. A score of 5 becomes "SessionRated; score:
     * 5", and negative or very large values pass through unchanged.
     */
    override fun sessionRated(score: Int) {
        logglyApi.sendLogglyEvent(getLogglyEntity("SessionRated; score: $score")).enqueue(EmptyCallback())
    }

    override fun horoscopePageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("horoscopePageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun horoscopePageClickedChatNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("horoscopePageClickedChatNow")).enqueue(EmptyCallback())
    }

    override fun readingsPageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("readingsPageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun readingsPageClickedChatNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("readingsPageClickedChatNow")).enqueue(EmptyCallback())
    }

    override fun readingsPageClickedCallNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("readingsPageClickedCallNow")).enqueue(EmptyCallback())
    }

    override fun myAdvisorsPageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("myAdvisorsPageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun myAdvisorsPageClickedChatNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("myAdvisorsPageClickedChatNow")).enqueue(EmptyCallback())
    }

    override fun myAdvisorsPageClickedCallNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("myAdvisorsPageClickedCallNow")).enqueue(EmptyCallback())
    }

    override fun messagesPageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("messagesPageWasLoaded")).enqueue(EmptyCallback())
    }

    override fun messagePageClickedChatNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("messagePageClickedChatNow")).enqueue(EmptyCallback())
    }

    override fun messagePageClickedCallNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("messagePageClickedCallNow")).enqueue(EmptyCallback())
    }

    /**
     * Loading the chat page is recorded under the message startonlinesessionV3, not a name ending
     * in WasLoaded as the other page loads are.
     */
    override fun chatPageWasLoaded() {
        logglyApi.sendLogglyEvent(getLogglyEntity("startonlinesessionV3")).enqueue(EmptyCallback())
    }

    override fun firstMemberPaidSession() {
        logglyApi.sendLogglyEvent(getLogglyEntity("FirstMemberPaidSession")).enqueue(EmptyCallback())
    }

    /**
     * Both values are joined into one message string rather than sent as separate fields. With
     * reason timeout and duration 90, the message is "SessionEnded; reason: timeout; chatDuration:
     * 90". The duration is written as a raw Long with no unit added.
     */
    override fun sessionEnded(disconnectedReason: String, chatDuration: Long) {
        logglyApi.sendLogglyEvent(getLogglyEntity("SessionEnded; reason: $disconnectedReason; chatDuration: $chatDuration")).enqueue(EmptyCallback())
    }

    /**
     * Always sends ChatHire first. A second, separate event follows only when the stored event
     * type matches the EXISTING status, so one hire produces either one or two log entries.
     */
    override fun chatHire() {
        logglyApi.sendLogglyEvent(getLogglyEntity("ChatHire")).enqueue(EmptyCallback())
        // The comparison is against EventType.EXISTING.status, not the enum constant, so
        // prefsManager.eventType must hold that status value. Any other value skips the extra
        // event.
        if (prefsManager.eventType == EventType.EXISTING.status) {
            // Built by a second getLogglyEntity call, so this payload gets its own date and
            // rereads member and banner data rather than sharing the first payload.
            logglyApi.sendLogglyEvent(getLogglyEntity("existing_user_chat_hire")).enqueue(EmptyCallback())
        }
    }

    /**
     * The method name and the message differ: the entity carries ExpertConnected.
     */
    override fun expertConnectedChatSession() {
        logglyApi.sendLogglyEvent(getLogglyEntity("ExpertConnected")).enqueue(EmptyCallback())
    }

    override fun userOpenedDeeplinkMessage() {
        logglyApi.sendLogglyEvent(getLogglyEntity("userOpenedDeeplinkMessage")).enqueue(EmptyCallback())
    }

    override fun userOpenedDeeplink() {
        logglyApi.sendLogglyEvent(getLogglyEntity("userOpenedDeeplink")).enqueue(EmptyCallback())
    }

    /**
     * Messages for the review page add the word Page, unlike the method names. Logs therefore show
     * customerReviewsPageClickedChatNow and customerReviewsPageClickedCallNow.
     */
    override fun customerReviewsClickedChatNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("customerReviewsPageClickedChatNow")).enqueue(EmptyCallback())
    }

    override fun customerReviewsClickedCallNow() {
        logglyApi.sendLogglyEvent(getLogglyEntity("customerReviewsPageClickedCallNow")).enqueue(EmptyCallback())
    }

    /**
     * From here on, the messages use snake_case. Anything matching on message text must use these
     * exact lowercase forms.
     */
    override fun userEnteredPayment() {
        logglyApi.sendLogglyEvent(getLogglyEntity("user_entered_payment")).enqueue(EmptyCallback())
    }

    override fun userEnteredPreChat() {
        logglyApi.sendLogglyEvent(getLogglyEntity("user_entered_prechat")).enqueue(EmptyCallback())
    }

    override fun userEnteredPreVoice() {
        logglyApi.sendLogglyEvent(getLogglyEntity("user_entered_prevoice")).enqueue(EmptyCallback())
    }

    override fun userClickedChatNowAtPreChat() {
        logglyApi.sendLogglyEvent(getLogglyEntity("user_click_chat_now_at_pre_chat")).enqueue(EmptyCallback())
    }

    override fun userClickedCallNowAtPreVoice() {
        logglyApi.sendLogglyEvent(getLogglyEntity("user_click_call_now_at_pre_voice")).enqueue(EmptyCallback())
    }

    /**
     * Opening the app is logged as user_app_visit. Nothing here limits how often it is sent, so
     * every call adds an entry.
     */
    override fun userOpenedApp() {
        logglyApi.sendLogglyEvent(getLogglyEntity("user_app_visit")).enqueue(EmptyCallback())
    }

    /**
     * The new_user_ prefix is fixed text. This method does not check whether the user is new.
     */
    override fun userStarts3Fm() {
        logglyApi.sendLogglyEvent(getLogglyEntity("new_user_start_3fm")).enqueue(EmptyCallback())
    }

    override fun paidChatSessionFrom3fm() {
        logglyApi.sendLogglyEvent(getLogglyEntity("paidChatSessionFrom3fm")).enqueue(EmptyCallback())
    }


    // Builds the Loggly payload (app, user, location and device details) for the given event name
    private fun getLogglyEntity(eventName: String): LogglyEntity {
        // Taken per call, so the timestamp reflects when the payload is built, which is just
        // before the call is enqueued. It does not reflect when the event reaches the server.
        val logglyDate = getLogglyDate()
        // The level is always the INFO constant's name string. Every event shares this one level,
        // including failure events such as wallet_card_add_fail.
        val level = LogglyManager.LogLevel.INFO.name
        // Looked up on each call rather than held in a field, so siteIdInt is read as it stands
        // when each event is built.
        val configurationManager = ConfigurationManager.getInstance()
        val siteIdInt = configurationManager.siteIdInt
        // All application fields are literals except siteId, which comes from the
        // configuration's site id.
        val applicationEntity = ApplicationEntity(applicationName = "KasambaAndroid",
                environment = "Prod",
                isMobileNative = true,
                siteId = siteIdInt,
                siteName = "KasambaAndroid",
                version = "3.13.2 (209)",
                areaName = "Attribution")
        // Read at send time, so an event fired before login, such as onBoardingLoaded, carries
        // whatever member id the prefs hold at that moment.
        val memberId = prefsManager.memberId
        // The REGISTER banner id is attached to every event, not only to registration events, so
        // each event carries the registration banner.
        val bannerId = BannerManager.getInstance().getBannerId(BannerManager.BannerType.REGISTER)
        val userEntity = UserEntity(memberId = memberId,
                securityLevel = "Member",
                registrationBannerId = bannerId
        )
        // The context nests application and user details. Location and user-agent data sit beside
        // it in LogglyEntity, not inside it.
        val contextEntity = ContextEntity(application = applicationEntity,
                user = userEntity)
        // Host and origin are fixed text. No network location or address is collected.
        val locationEntity = LocationEntity(hostname = "com.evdedex.kasamba.android",
                origin = "NativeApp")
        // Build.VERSION.RELEASE is the user-visible Android release string. The OS version
        // recorded is therefore text like 14, not the numeric API level.
        val osVersion = Build.VERSION.RELEASE
        val osEntity = OperationSystemEntity(name = "Android",
                version = osVersion)
        // Model and manufacturer come straight from Build and are sent as the device reports them,
        // with no normalisation.
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val deviceEntity = DeviceEntity(model = model,
                vendor = manufacturer)
        val userAgentEntity = UserAgentDetailsEntity(os = osEntity,
                device = deviceEntity)
        // The message field is the only value taken from the caller, and the event name passes
        // into it unchanged. Every other field comes from the clock, the device, prefs,
        // configuration or literals, such as the fixed category NativeLogger.
        return LogglyEntity(date = logglyDate,
                logLevel = level,
                category = "NativeLogger",
                message = eventName,
                context = contextEntity,
                location = locationEntity,
                userAgentDetails = userAgentEntity
        )
    }
}
