/*
 * Sends funnel tracking events to the server. Each public callback picks an integer event type
 * plus either a payload object or a name, and wraps them in a map. That map goes to
 * NewNetworkManager's tracking call on an io thread. The result is handled on the Android main
 * thread by a fresh observer per request, which logs success or reports the error to
 * LogglyManager. A lazily created singleton also holds a UUID that is made on first read and
 * replaced on demand.
 */
package com.evdedex.kasamba.android.managers;

import android.util.Log;

import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.types.NewEventData;
import com.evdedex.kasamba.android.types.NewEventDataAdvisor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FunnelEventsManager extends BaseEventManager {

    public static final int GUESTPROFILEPAGEVIEW = 16;
    public static final int STARTSESSIONCLICK = 12;
    public static final int GUESTCATEGORYPAGEVIEW = 19;
    public static final int REGISTRATIONSTART = 3;
    public static final int STARTNEWVISIT = 21;
    public static final int REGISTRATIONCOMPLETED = 4;
    public static final int LOGIN = 11;
    private static final String FACEBOOK = "Facebook";
    private static final String EMAIL = "email";
    public static final int HIDE_BUSY_ADVISORS_TEST = 32;
    public static final int CHAT_NOW_TO_ADVISOR_PROFILE = 51;
    public static final int GOOGLE_SIGN_IN = 38;
    public static final int SVIP_BANNER = 48;
    public static final int SUGGESTED_ADVISORS = 49;
    public static final int SEARCH_PERFORMED = 50;
    private static FunnelEventsManager mInstance;
    private UUID uuid = null;

    /**
     * The single instance is created on the first call and the same object is returned afterwards.
     */
    public static FunnelEventsManager getInstance() {
        if (mInstance == null) {
            mInstance = new FunnelEventsManager();
        }
        return mInstance;
    }

    /**
     * The UUID is generated on the first read and stays the same on every later read until
     * setNewUUID replaces it.
     */
    public UUID getUuid() {
        if (uuid == null) uuid = UUID.randomUUID();
        return uuid;
    }

    public void setNewUUID() {
        uuid = UUID.randomUUID();
    }

    private void sendEvent(int eventType){
        // Passing "" means events sent through this overload carry an empty newEventName.
        sendCustomEvent(new NewEventData(eventType), eventType, "");
    }

    private void sendEvent(int eventType, int categoryId){
        sendCustomEvent(new NewEventData(eventType, categoryId), eventType, "");
    }

    public void sendEventAdvisorProfilePage(int eventType, double price, String source, String advisorId, int categoryId){

        sendCustomEvent(new NewEventDataAdvisor(eventType, categoryId, price, advisorId, source), eventType, "");
    }

    /**
     * The name is used twice, in the payload and as newEventName. For example, an email login
     * sends type 11 with name "email" in both places.
     */
    private void sendEventLogInAndRegister(int eventType, String name){
        sendCustomEvent(new NewEventData(eventType, name), eventType, name);
    }

    public void sendStartSessionEvent(String source, int categoryId, String advisorId, String priceText, int position){

        // STARTSESSIONCLICK (12) is given both to the payload and to the map's newEventType, so
        // the two agree.
        sendCustomEvent(new NewEventDataAdvisor(STARTSESSIONCLICK,categoryId,advisorId,source,priceText,position), STARTSESSIONCLICK, "");
    }

    @Override
    public void onUserEnteredRegisterScreen(String source) {
        sendEvent(REGISTRATIONSTART);
    }

    @Override
    public void onFacebookSignUpSuccess(String source) {
        sendEventLogInAndRegister(REGISTRATIONCOMPLETED, FACEBOOK);
    }

    @Override
    public void onEmailSignInSuccess(String source) {
        sendEventLogInAndRegister(LOGIN, EMAIL);
    }

    @Override
    public void onFacebookSignInSuccess(String source) {
        sendEventLogInAndRegister(LOGIN, FACEBOOK);
    }

    @Override
    public void onCategoryPageLoad(String source, int categoryId){
        sendEvent(GUESTCATEGORYPAGEVIEW, categoryId);
    }

    @Override
    public void onEmailSignUpSuccess(String source) {
        sendEventLogInAndRegister(REGISTRATIONCOMPLETED, EMAIL);
    }

    @Override
    public void onNewVisit() {
        sendEvent(STARTNEWVISIT);
    }

    @Override
    public void onMemberClickedCTAWithHideBusy() {
        // All four hide-busy callbacks share type 32 and differ only by newEventName, since
        // sendNewEvent's payload carries just the type.
        sendNewEvent(HIDE_BUSY_ADVISORS_TEST, "MemberClickedCTAWithHideBusy");
    }

    @Override
    public void onMemberClickedCTAWithShowBusy() {
        sendNewEvent(HIDE_BUSY_ADVISORS_TEST, "MemberClickedCTAWithShowBusy");
    }

    @Override
    public void onRegisteredWithShowBusy() {
        sendNewEvent(HIDE_BUSY_ADVISORS_TEST, "RegisteredWithShowBusy");
    }

    @Override
    public void onRegisteredWithHideBusy() {
        sendNewEvent(HIDE_BUSY_ADVISORS_TEST, "RegisteredWithHideBusy");
    }

    @Override
    public void onSignUpLoadedWithGoogle() {
        // Google test events go out only when ConfigurationManager enables them; otherwise the
        // method returns before any network call.
        if (!ConfigurationManager.getInstance().isSendingGoogleConnectTestEventsEnabled()) return;
        sendNewEvent(GOOGLE_SIGN_IN, "SignUpLoadedWithGoogle");
    }

    @Override
    public void onSignUpLoadedWithoutGoogle() {
        if (!ConfigurationManager.getInstance().isSendingGoogleConnectTestEventsEnabled()) return;
        sendNewEvent(GOOGLE_SIGN_IN, "SignUpLoadedWithoutGoogle");
    }

    @Override
    public void onEmailSubmittedWithGoogle() {
        if (!ConfigurationManager.getInstance().isSendingGoogleConnectTestEventsEnabled()) return;
        sendNewEvent(GOOGLE_SIGN_IN, "EmailSubmittedWithGoogle");
    }

    @Override
    public void onGoogleSubmittedWithGoogle() {
        if (!ConfigurationManager.getInstance().isSendingGoogleConnectTestEventsEnabled()) return;
        sendNewEvent(GOOGLE_SIGN_IN, "GoogleSubmittedWithGoogle");
    }

    @Override
    public void onEmailSubmittedWithoutGoogle() {
        if (!ConfigurationManager.getInstance().isSendingGoogleConnectTestEventsEnabled()) return;
        sendNewEvent(GOOGLE_SIGN_IN, "EmailSubmittedWithoutGoogle");
    }

    /**
     * Unlike sendCustomEvent, the payload here is always a bare NewEventData holding only the
     * type, and the name is supplied separately.
     */
    private void sendNewEvent(int eventType, String eventName){
        NewNetworkManager.getInstance()
                .sendTrackingEvent(getFunnelObject(new NewEventData(eventType), eventType, eventName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getDisposableObserver());

    }

    private void sendCustomEvent(NewEventData eventData, int eventType, String name){
        NewNetworkManager.getInstance()
                .sendTrackingEvent(getFunnelObject(eventData, eventType, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(getDisposableObserver());
    }

    /**
     * A new map is built per event. Its three keys are the field names sent to the tracking call,
     * so renaming them changes what the request carries.
     */
    private Map<String, Object> getFunnelObject(NewEventData data, int eventType, String eventName){
        Map<String, Object> map = new HashMap<>();
        map.put("newEventData", data);
        map.put("newEventType", eventType);
        map.put("newEventName", eventName);
        return map;
    }

    /**
     * A new observer is made for every request because an RxJava DisposableObserver can be
     * subscribed only once.
     */
    private DisposableObserver<Object> getDisposableObserver() {
        return new DisposableObserver<Object>() {
            @Override
            public void onNext(Object response) {
                Log.i("FunnelEventsManager: ", "Success response");
                // Disposing after the first response ends the subscription, so any further
                // emission is ignored.
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                // The endpoint path and the exception message go to LogglyManager. The request is
                // not retried, so a failed event is only reported.
                LogglyManager.getInstance().sendServerErrorResponse("Member/Tracking/AddNewEvent", e.getMessage());
                dispose();
            }

            // Nothing is done on completion; the subscription has already been disposed in onNext
            // or onError.
            @Override
            public void onComplete() {

            }
        };
    }
}
