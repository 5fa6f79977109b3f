/*
 * Runs the sign-up screen. It picks one of two layouts from a remote A/B setting and collects an
 * email and password, a Facebook token or a Google id token, then passes each to the
 * fragment-scoped AuthenticationViewModel. Observers registered in updateData react to each
 * result: a created account is followed by signIn, and a Facebook or Google success is followed by
 * silentLogin. The user-info result then records analytics, stores the member id and sets up push
 * services. The flags isUserExist, isGoogleRegistration, isFbRegistration and authenticationType
 * are set by the earlier click handlers and observers, and they decide whether that last step is
 * counted as a login or a registration. checkUserBeforeLogin and signInFunnel then go to the home
 * page, or to the advisor funnel when an advisor arrived in the arguments.
 */
package com.evdedex.kasamba.android.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tasks.Task;
import com.ibm.mce.sdk.api.MceSdk;
import com.jakewharton.rxbinding2.view.RxView;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.application.KasambaApplication;
import com.evdedex.kasamba.android.authentication.data.entity.response.FacebookResponse;
import com.evdedex.kasamba.android.authentication.data.entity.response.GoogleResponse;
import com.evdedex.kasamba.android.authentication.data.entity.response.UserInfoResponse;
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationType;
import com.evdedex.kasamba.android.authentication.presentation.AuthenticationViewModel;
import com.evdedex.kasamba.android.authentication.repository.entity.ErrorState;
import com.evdedex.kasamba.android.commons.ResultState;
import com.evdedex.kasamba.android.managers.BannerManager;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.FireBaseConfigManager;
import com.evdedex.kasamba.android.managers.FunnelEventsManager;
import com.evdedex.kasamba.android.managers.IbmManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.NewVisitManager;
import com.evdedex.kasamba.android.managers.OneSignalManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.managers.VisitsManager;
import com.evdedex.kasamba.android.network.NewNetworkManager;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.types.UserProfile;
import com.evdedex.kasamba.android.ui.BaseActivity;
import com.evdedex.kasamba.android.ui.fragments.BaseFragment;
import com.evdedex.kasamba.android.utils.DurationConstKt;
import com.evdedex.kasamba.android.utils.EmailValidator;
import com.evdedex.kasamba.android.utils.Logger;
import com.evdedex.kasamba.android.utils.PasswordValidator;
import com.evdedex.kasamba.android.utils.StringConstKt;
import com.optimove.sdk.optimove_sdk.main.Optimove;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the callback for the Smart Lock credential request, which is issued from the email
 * field's focus listener and answered in onResult.
 */
public class RegistrationFragment extends BaseFragment implements ResultCallback<CredentialRequestResult> {


    /**
     * Returned by getFragmentTag, so the host activity can identify this fragment by this value
     * rather than by the class name.
     */
    public static final String TAG = "NewRegistrationFragment";
    private static final String SCREEN_NAME = "New Sign Up";
    /**
     * Argument key for the advisor. onCreate expects its value to be a JSON string, and the same
     * key carries mAdvisor.toString() on to the login and funnel fragments.
     */
    public static final String ADVISOR = "advisor";
    private AuthenticationViewModel authenticationViewModel;
    private EditText mEmailEditText;
    private EditText mPasswordEditText;
    private View mButtonProgressBar;
    private TextView mSignUpEmail;
    private RelativeLayout mProgress;
    private LingualManager mLingualmanager;
    private Handler mHandler;
    private Advisor mAdvisor;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * True when the account already existed, which makes the user-info observer report a login
     * instead of a registration. It is set by registration error code 4, or by a Facebook or
     * Google response that is not a new registration.
     */
    private boolean isUserExist = false;
    private boolean isGoogleRegistration = false;
    private boolean isFbRegistration = false;
    /**
     * Limits the Smart Lock credential request to one per fragment instance, made on the first
     * focus of the email field.
     */
    private boolean credentialsAsked;
    /**
     * Starts as EMAIL and is reset to EMAIL on each email attempt. The Facebook and Google
     * observers switch it. In the user-info observer only GOOGLE gets its own login event; every
     * other type reports an email login.
     */
    private AuthenticationType authenticationType = AuthenticationType.EMAIL;
    private LinearLayout signInFacebookButton;
    private LinearLayout signInGoogleButton;
    /**
     * Email and password of the last email attempt that passed validation. signIn uses it after
     * registration, and it becomes the Smart Lock credential. It stays null until the email button
     * is pressed with valid input.
     */
    private UserProfile user;
    private TextView mEmailInvalid;
    private TextView mPasswordInvalid;
    /**
     * Holds the throttled click subscriptions for the current view. onDestroyView clears it, and
     * the next view adds new ones.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Filled by AndroidSupportInjection in onCreate. It must be set before the view model is
     * requested.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    TrackingEventsManager trackingEvents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the next line; otherwise viewModelFactory and
        // trackingEvents would still be null there.
        AndroidSupportInjection.inject(this);
        // Scoped to this fragment, so all observers below share one view model and its LiveData.
        authenticationViewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthenticationViewModel.class);
        mPageName = getString(R.string.registration_page);
        mHandler = new Handler();
        mLingualmanager = LingualManager.getInstance(null);

        Map<String, String> eventValue = new HashMap<>();
        eventValue.put("af_description", "RegisterPage");
        // With no arguments, mAdvisor keeps its null default. A JSON parse failure is only logged
        // and also leaves it null, so signInFunnel will send the user home instead of to the
        // advisor funnel.
        if (getArguments() != null) {
            if (getArguments().get(ADVISOR) != null) {
                try {
                    JSONObject json = new JSONObject(getArguments().getString(ADVISOR));
                    mAdvisor = new Advisor(json);
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            } else {
                mAdvisor = null;
            }
        }

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The remote registration-screen option chooses the layout. VARIANT_A inflates option3 and
        // wires its email form through updateSignUpUi. Any other value inflates option2, where
        // only the wiring in updateData applies. Both paths report the group name before
        // updateData registers the shared views and observers.
        EventTrackingManager.getInstance().onRegistrationPageLoad();
        View view;
        if (FireBaseConfigManager.getInstance(mActivity).getRegistrationScreenOption() == FirebaseAbTest.VARIANT_A.getValue()) {
            EventTrackingManager.getInstance().onUserEnteredRegisterScreen(FirebaseAbTest.VARIANT_A.name());
            trackingEvents.registrationPageWasLoaded(FirebaseAbTest.VARIANT_A.name());
            view = inflater.inflate(R.layout.fragment_registration_option3, container, false);
            updateSignUpUi(view);
        } else {
            EventTrackingManager.getInstance().onUserEnteredRegisterScreen(FirebaseAbTest.BASELINE.name());
            trackingEvents.registrationPageWasLoaded(FirebaseAbTest.BASELINE.name());
            view = inflater.inflate(R.layout.fragment_registration_option2, container, false);
        }
        updateData(view);
        return view;
    }

    /**
     * Wires the option3 layout. There, a Facebook/Google group and an email group take turns being
     * visible, and the downloads and reviews labels move with them.
     */
    private void updateSignUpUi(View view) {
        mProgress = view.findViewById(R.id.pb_fb);

        Group fbGoogleLayout = view.findViewById(R.id.include_fb_google_layout);
        Group emailLayout = view.findViewById(R.id.include_email_layout);

        TextView download = view.findViewById(R.id.tv_downloads);
        TextView reviews = view.findViewById(R.id.tv_reviews);

        // These two params objects are captured once and changed in place by both click lambdas
        // below. setLayoutParams further down installs them on the views.
        final ConstraintLayout.LayoutParams downloadRules = (ConstraintLayout.LayoutParams) download.getLayoutParams();
        final ConstraintLayout.LayoutParams reviewsRules = (ConstraintLayout.LayoutParams) reviews.getLayoutParams();

        mEmailInvalid = view.findViewById(R.id.email_invalid);
        mPasswordInvalid = view.findViewById(R.id.password_invalid);

        TextView signUpWithEmail = view.findViewById(R.id.tv_sign_up_with_email);
        // Switches to the email form and applies the email-mode bottom margin to both labels.
        signUpWithEmail.setOnClickListener(v -> {
            fbGoogleLayout.setVisibility(View.GONE);
            emailLayout.setVisibility(View.VISIBLE);
            downloadRules.setMargins(0,0,0,getResources().getDimensionPixelOffset(R.dimen.email_reviews_downloads_margin_bottom));
            reviewsRules.setMargins(0,0,0,getResources().getDimensionPixelOffset(R.dimen.email_reviews_downloads_margin_bottom));
        });

        TextView signUpWithFbAndGoogle = view.findViewById(R.id.sign_up_with_fb_and_gmail);
        // Switches back to the social buttons and clears every error state: both messages are
        // hidden and both fields get the normal background, so a later return to email starts
        // clean. The field references are read at click time, after they are assigned below.
        signUpWithFbAndGoogle.setOnClickListener(v -> {
            fbGoogleLayout.setVisibility(View.VISIBLE);
            emailLayout.setVisibility(View.GONE);
            downloadRules.setMargins(0,0,0,getResources().getDimensionPixelOffset(R.dimen.reviews_downloads_margin_bottom));
            reviewsRules.setMargins(0,0,0,getResources().getDimensionPixelOffset(R.dimen.reviews_downloads_margin_bottom));
            mPasswordInvalid.setVisibility(View.GONE);
            mEmailInvalid.setVisibility(View.GONE);
            mEmailEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_edit_text_background));
            mPasswordEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_edit_text_background));
        });

        download.setLayoutParams(downloadRules);
        reviews.setLayoutParams(reviewsRules);

        mEmailEditText = view.findViewById(R.id.email);
        mPasswordEditText = view.findViewById(R.id.password);
        mSignUpEmail = view.findViewById(R.id.sign_in);
        mButtonProgressBar = view.findViewById(R.id.progress_bar_in_button);
        mPasswordEditText.setHint(mLingualmanager.getString("PasswordPlaceholder"));
        mEmailEditText.setHint(mLingualmanager.getString("EmailPlaceholder"));

        signInFacebookButton = view.findViewById(R.id.btn_registration_with_facebook);
        mSignUpEmail.setText(mLingualmanager.getString("CreateAccountC2A"));

        // throttleFirst lets the first tap through and drops any further taps for WINDOW_DURATION
        // milliseconds, so a double tap starts only one Facebook login.
        compositeDisposable.add(RxView.clicks(signInFacebookButton)
                .throttleFirst(DurationConstKt.WINDOW_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onFaceBookSignInBtnClick()));

        // On focus, a shown error is hidden, and the credential request is made if Smart Lock is
        // enabled and not yet asked. On losing focus, the analytics event is sent.
        mEmailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mEmailInvalid.setVisibility(View.INVISIBLE);
                if (ConfigurationManager.getInstance().isSmartLockEnabled() && !credentialsAsked) {
                    mActivity.requestCredentials(this);
                    credentialsAsked = true;
                }
            } else {
                // The event is sent only when oneTimeReportCheckName returns true for the
                // "EmailField" key.
                if (PrefsManager.getInstance(getContext()).oneTimeReportCheckName("EmailField")) {
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("af_description", "EmailField");
                    AppsFlyerLib.getInstance().trackEvent(getContext(), "UserTypeEmailAddress", eventValues);
                    EventTrackingManager.getInstance().onUserTypeEmailAdress();
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPasswordInvalid.setVisibility(View.INVISIBLE);
            } else {
                // Same gating as the email field, under the "PasswordField" key.
                if (PrefsManager.getInstance(getContext()).oneTimeReportCheckName("PasswordField")) {
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("af_description", "PasswordField");
                    AppsFlyerLib.getInstance().trackEvent(getContext(), "UserTypePassword", eventValues);
                    EventTrackingManager.getInstance().onUserTypePassword();
                }
            }
        });

        mEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the error as soon as the user edits the field. INVISIBLE keeps the view's
                // space, so the form does not shift.
                if (mEmailInvalid.getVisibility() == View.VISIBLE) {
                    mEmailInvalid.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the email watcher: editing the password hides its error without changing
                // the layout.
                if (mPasswordInvalid.getVisibility() == View.VISIBLE) {
                    mPasswordInvalid.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Email sign-up is throttled the same way, so repeated taps within the window call signUp
        // only once.
        compositeDisposable.add(RxView.clicks(mSignUpEmail)
                .throttleFirst(DurationConstKt.WINDOW_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onEmailSignUpBtnClick()));
    }


    /**
     * Wires the views present in both layouts and registers every result observer. The observers
     * use the view lifecycle owner, so they are removed with the view and registered again for
     * each new view.
     */
    @SuppressWarnings("ConstantConditions")
    private void updateData(View view) {

        TextView termsAndConditions = view.findViewById(R.id.tv_terms_condition);
        mProgress = view.findViewById(R.id.pb_fb);

        // The Google button exists in both layouts, so it is wired here rather than in
        // updateSignUpUi.
        signInGoogleButton = view.findViewById(R.id.btn_registration_with_google);

        termsAndConditions.setOnClickListener(v -> {
            mActivity.returnToOrAddFragment("TermsAndConditionsFragment", false, null, false, true, false, true, false);
        });

        TextView alreadyAccount = view.findViewById(R.id.tv_login);

        alreadyAccount.setText(mLingualmanager.getString("LoginView_Signin"));

        TextView haveAccount = view.findViewById(R.id.tv_have_account);

        haveAccount.setText(mLingualmanager.getString("LoginView_AlreadyHaveAccounnt"));

        // mGoogleSignInClient is assigned in onViewCreated, which runs after this method. The
        // lambda reads it only when tapped. The result comes back in onActivityResult under
        // GOOGLE_REQUEST_CODE.
        compositeDisposable.add(RxView.clicks(signInGoogleButton)
                .throttleFirst(DurationConstKt.WINDOW_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((o -> startActivityForResult(mGoogleSignInClient.getSignInIntent(), StringConstKt.GOOGLE_REQUEST_CODE))));

        // Passes the advisor on under the same key when one is set; otherwise it sends null
        // arguments.
        alreadyAccount.setOnClickListener(v -> {
            Bundle args = null;
            if (mAdvisor != null) {
                args = new Bundle();
                args.putString(ADVISOR, mAdvisor.toString());
            }
            EventTrackingManager.getInstance().onAlreadyAMemberClick();
            mActivity.returnToOrAddFragment("NewLoginFragment", false, args, false);
        });

        authenticationViewModel.getRegistrationResponse().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResultState.Success) {
                // A new account is logged in at once with the same email and password kept in
                // user.
                authenticationViewModel.signIn(user);
            } else if (result instanceof ResultState.Error) {
                ErrorState errorState = ((ResultState.Error) result).getError();
                // Code 4: the user already exists, so sign in instead
                if (errorState.getCode() == 4) {
                    isUserExist = true;
                    authenticationViewModel.signIn(user);
                } else {
                    getFailureResult(errorState);
                }
            }
        });

        // The progress overlay is hidden for both outcomes. On success, the response says whether
        // Facebook created a new account; the inverse is stored as isUserExist for the user-info
        // step.
        authenticationViewModel.getFacebookResponse().observe(getViewLifecycleOwner(), result -> {
            mProgress.setVisibility(View.GONE);
            if (result instanceof ResultState.Success) {
                FacebookResponse response = ((ResultState.Success<FacebookResponse>) result).getData();
                isFbRegistration = response.isFbRegistration();
                isUserExist = !response.isFbRegistration();
                PrefsManager.getInstance(mActivity).setEverLogedIn();
                authenticationType = AuthenticationType.FACEBOOK;
                authenticationViewModel.silentLogin();
            } else if (result instanceof ResultState.Error) {
                ErrorState error = ((ResultState.Error) result).getError();
                EventTrackingManager.getInstance().onFacebookSignInFailure(mPageName, error.getMessage());
                // Without a host activity reference the toast is skipped. The failure event above
                // is still reported.
                if (mActivity == null) {
                    return;
                }

                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context, getString(R.string.facebook_login_failed), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Unlike the Facebook observer, success leaves the progress overlay showing; signInFunnel
        // or getFailureResult hides it later.
        authenticationViewModel.getGoogleResponse().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResultState.Success) {
                authenticationType = AuthenticationType.GOOGLE;
                GoogleResponse response = ((ResultState.Success<GoogleResponse>) result).getData();
                // For example, isGoogleRegistration false gives isUserExist true and type GOOGLE,
                // so the user-info observer reports loginSucceeded and googleLoginSucceeded.
                isGoogleRegistration = response.isGoogleRegistration();
                isUserExist = !response.isGoogleRegistration();
                PrefsManager.getInstance(mActivity).setEverLogedIn();
                authenticationViewModel.silentLogin();
            } else if (result instanceof ResultState.Error) {
                mProgress.setVisibility(View.GONE);
                if (mActivity == null) {
                    return;
                }
                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context, getString(R.string.google_login_failed), Toast.LENGTH_LONG).show();
                }
            }
        });

        // On success, the user is marked as having logged in and the session continues with
        // silentLogin. Errors share the email failure path.
        authenticationViewModel.getLoginForTokenResponse().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResultState.Success) {
                PrefsManager.getInstance(mActivity).setEverLogedIn();
                authenticationViewModel.silentLogin();
            } else if (result instanceof ResultState.Error) {
                ErrorState error = ((ResultState.Error) result).getError();
                getFailureResult(error);
            }
        });

        // The final step of every path. It identifies the member to analytics and push services
        // and reports a login or a registration, depending on the flags set earlier.
        authenticationViewModel.getUserInfoResponse().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResultState.Success) {
                try {
                    UserInfoResponse response = ((ResultState.Success<UserInfoResponse>) result).getData();
                    AppsFlyerLib.getInstance().setCustomerUserId(response.getMemberId());
                    // Existing users are counted as logins with visit values (2, 3) and
                    // sendVisit(2); new users as registrations with (1, 2) and sendVisit(1).
                    if (isUserExist) {
                        trackingEvents.loginSucceeded();
                        if (authenticationType == AuthenticationType.GOOGLE) {
                            trackingEvents.googleLoginSucceeded();
                        } else {
                            trackingEvents.emailLoginSucceeded();
                        }
                        EventTrackingManager.getInstance().onLoginSuccessV2();
                        VisitsManager.getInstance().reportVisit(2, 3);
                        NewVisitManager.INSTANCE.sendVisit(2);
                    } else {
                        trackingEvents.registrationSucceeded();
                        EventTrackingManager.getInstance().onSignUpSuccessV2();
                        VisitsManager.getInstance().reportVisit(1, 2);
                        NewVisitManager.INSTANCE.sendVisit(1);

                        // The group name comes from the same remote option that chose the layout
                        // in onCreateView, so the registration event carries the variant the user
                        // saw.
                        String registrationType = FirebaseAbTest.Companion.getTestGroupName(FireBaseConfigManager.getInstance(mActivity).getRegistrationScreenOption());
                        // Google is checked before Facebook, and anything else counts as email.
                        // After a Facebook registration, isGoogleRegistration keeps its false
                        // default, so the Facebook branch is reached.
                        if (isGoogleRegistration) {
                            EventTrackingManager.getInstance().afRegistrationGoogle(registrationType);
                            EventTrackingManager.getInstance().googleRegistrationSucceeded();
                            trackingEvents.googleRegistrationSucceeded();
                            FunnelEventsManager.getInstance().onGoogleSubmittedWithGoogle();
                        } else if (isFbRegistration) {
                            EventTrackingManager.getInstance().afRegistrationFb(registrationType);
                        } else {
                            EventTrackingManager.getInstance().afRegistrationEmail(registrationType);
                            EventTrackingManager.getInstance().emailRegistrationSucceeded();
                            trackingEvents.emailRegistrationSucceeded();
                            FunnelEventsManager.getInstance().onEmailSubmittedWithGoogle();
                        }
                    }
                    PrefsManager prefsManagerInstance = PrefsManager.getInstance(mActivity);
                    // Stores the member id before the push and tracking calls below use the
                    // response.
                    prefsManagerInstance.setMemberId(response.getMemberId());

                    // With Optimove enabled, Optimove gets the member id, the stored email if
                    // there is one, and push campaigns, while MCE notifications are disabled.
                    // Otherwise MCE notifications are enabled.
                    if (ConfigurationManager.getInstance().isOptimoveEnabled()) {
                        OptimoveAnalytics.INSTANCE.setOptimoveConfigured(true);
                        Optimove.getInstance().setUserId(response.getMemberId());
                        if (!prefsManagerInstance.getUserEmail().isEmpty()) {
                            Optimove.getInstance().setUserEmail(prefsManagerInstance.getUserEmail());
                        }
                        Optimove.getInstance().enablePushCampaigns();
                        MceSdk.getNotificationsClient().disableNotification(KasambaApplication.getAppContext());
                    } else {
                        MceSdk.getNotificationsClient().enableNotification(KasambaApplication.getAppContext());
                    }

                    if (mActivity != null)
                        mActivity.updateUnreadMessages(null);
                    ProfileManager.getInstance().initOneSignal();

                    // The new OneSignal tags are sent only while isSentWithNewTags reports false.
                    if (!OneSignalManager.getInstance(KasambaApplication.appCtx).isSentWithNewTags()) {
                        OneSignalManager.getInstance(KasambaApplication.appCtx).sendOneSignalNewTags();

                    }
                    IbmManager.sendMemberId(response.getMemberId());
                    BannerManager.getInstance().retakeBanIdDisplayDataAfterLogIn(null);
                    NewNetworkManager.getInstance().sendRegistrationUserAgent();
                    NewNetworkManager.getInstance().sendRegistrationUserAgentMemTracking(prefsManagerInstance.getFirebaseAppInstanceId());

                } catch (Exception e) {
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "Crash on NewRegistrationFragment :" + e.getMessage(), false, LogglyManager.exceptionTag);
                }
                // Reads the new-user flag from PrefsManager and records whether busy experts were
                // hidden or shown at the time.
                if (PrefsManager.getInstance(KasambaApplication.getAppContext()).getIsNewUser()) {

                    if (ConfigurationManager.getInstance().isHideBusyExpertsEnabled()) {
                        FunnelEventsManager.getInstance().onRegisteredWithHideBusy();
                    } else {
                        FunnelEventsManager.getInstance().onRegisteredWithShowBusy();
                    }
                }
                EventTrackingManager.getInstance().onEmailSignUpSuccess(mPageName);

                // Reported only while didReportedLogglySignup is false and the banner id is the
                // default; setLogglyReport marks it as done. getFailureResult shares the same
                // flag.
                if (!PrefsManager.getInstance(mActivity).didReportedLogglySignup() && BannerManager.getInstance().isBanIdDefault()) {
                    PrefsManager.getInstance(mActivity).setLogglyReport();
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, "EmailSignUpSuccess", false, LogglyManager.attributionTag);
                }

                if (mActivity == null) {
                    return;
                }
                // Only an email sign-up has a user (email and password) to save
                if (ConfigurationManager.getInstance().isSmartLockEnabled() && user != null) {
                    // The email is the credential id. Facebook and Google attempts never set user,
                    // so only an email sign-up saves a credential.
                    Credential credential = new Credential.Builder(user.getEmail())
                            .setPassword(user.getPassword())
                            .build();

                    mActivity.saveCredential(credential);
                }
                // Navigation happens inside the callback that checkUserBeforeLogin passes on. The
                // attribution log on the next lines is sent from here, after that call returns.
                checkUserBeforeLogin();
                // For example, with empty AppsFlyer conversion data the message reads
                // "registered_Without_Extract_BanId: " followed by the AppsFlyer UID; otherwise
                // the "With" prefix is used.
                String uid = PrefsManager.getInstance(getContext()).getAppsflyerConversionData().isEmpty() ? "registered_Without_Extract_BanId: " + AppsFlyerLib.getInstance().getAppsFlyerUID(getContext()) : "registered_With_Extract_BanId: " + AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.INFO, uid, false, LogglyManager.attributionTag);
            } else if (result instanceof ResultState.Error) {
                ErrorState error = ((ResultState.Error) result).getError();
                getFailureResult(error);
            }
        });
    }

    /**
     * Shows the progress overlay before the Facebook flow starts. The token callback hands the
     * token to loginWithFacebook, whose result the Facebook observer handles. onSuccess has no
     * action here.
     */
    private void onFaceBookSignInBtnClick() {
        mProgress.setVisibility(View.VISIBLE);
        Log.i("RxView", "FacebookSignUp");
        EventTrackingManager.getInstance().onFacebookSignupAttempt(mPageName);
        ProfileManager.getInstance().logInFacebook(mPageName, new NetworkManager.FacebookServerCallback() {
            @Override
            public void onFacebookTokenReceived(String token) {
                authenticationViewModel.loginWithFacebook(token);
            }

            @Override
            public void onSuccess(Object obj) {

            }

            @Override
            public void onFailure(Throwable throwable) {
                mProgress.setVisibility(View.GONE);
                // A null throwable is reported as a cancellation.
                String errorMessage = throwable != null ? throwable.getMessage() : "Fb sign up canceled";
                EventTrackingManager.getInstance().onFacebookSignUpFailure(mPageName, errorMessage);
                if (mActivity == null) {
                    return;
                }
                // mHandler was created in onCreate, on the thread that created the fragment, so
                // the toast runs on that looper whatever thread calls onFailure. getContext is
                // checked again when it runs.
                mHandler.post(() -> {
                    Context context = getContext();
                    if (context != null) {
                        Toast.makeText(context, getString(R.string.facebook_login_failed), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

    }

    /**
     * Validates both fields before returning, so the email and the password errors can show at the
     * same time. The background of each field is reset when it passes.
     */
    private void onEmailSignUpBtnClick() {
        Log.i("RxView", "EmailSignUp");
        closeKeyboard();
        authenticationType = AuthenticationType.EMAIL;
        EventTrackingManager.getInstance().onEmailSignInAttempt(mPageName);
        String email = mEmailEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        boolean isInputValid = true;

        if (!EmailValidator.validate(email)) {
            mEmailEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_error_edit_text_background));
            mEmailInvalid.setVisibility(View.VISIBLE);
            isInputValid = false;
        } else {
            mEmailEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_edit_text_background));
        }

        // Each of the three failure states sets its own localized message. Any other result counts
        // as valid and restores the normal background.
        PasswordValidator.PasswordErrorState passwordValidationResult = PasswordValidator.validate(password);
        if (passwordValidationResult == PasswordValidator.PasswordErrorState.WRONG_LENGTH) {
            mPasswordInvalid.setVisibility(View.VISIBLE);
            mPasswordInvalid.setText(LingualManager.getInstance(getContext()).getString("Invalid_Password_Message"));
            mPasswordEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_error_edit_text_background));
            isInputValid = false;
        } else if (passwordValidationResult == PasswordValidator.PasswordErrorState.UNSUPPORTED_CHARACTERS) {
            mPasswordInvalid.setVisibility(View.VISIBLE);
            mPasswordInvalid.setText(LingualManager.getInstance(getContext()).getString("Invalid_Chars_Password_Message"));
            mPasswordEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_error_edit_text_background));
            isInputValid = false;
        } else if (passwordValidationResult == PasswordValidator.PasswordErrorState.FORBIDDEN_WORDS) {
            mPasswordInvalid.setVisibility(View.VISIBLE);
            mPasswordInvalid.setText(LingualManager.getInstance(getContext()).getString("Signup_InvalidPasswordBadWord"));
            mPasswordEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_error_edit_text_background));
            isInputValid = false;
        } else {
            mPasswordEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_edit_text_background));
        }

        // Nothing is sent unless both checks passed.
        if (!isInputValid) {
            return;
        }

        // Replaces the button label with its inline spinner. getFailureResult restores the label
        // and hides the spinner.
        mSignUpEmail.setText("");
        mButtonProgressBar.setVisibility(View.VISIBLE);
        // Kept in the field so the registration observer can sign in with it and the user-info
        // observer can save it to Smart Lock.
        user = new UserProfile(email, password);
        authenticationViewModel.signUp(user);
    }

    /**
     * Shared failure handler for registration, token-login and user-info errors. It reports the
     * error, shows a toast, and resets every progress indicator and the button label.
     */
    private void getFailureResult(ErrorState error) {
        EventTrackingManager.getInstance().onEmailSignUpFailure(mPageName, error.getMessage());
        if (!PrefsManager.getInstance(KasambaApplication.getAppContext()).didReportedLogglySignup() && BannerManager.getInstance().isBanIdDefault()) {
            PrefsManager.getInstance(mActivity).setLogglyReport();
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "EmailSignUpFailure: " + error.getMessage(), false, LogglyManager.attributionTag);
        }
        if (mActivity == null) {
            return;
        }

        // The error message doubles as a lingual key. Only the bad-word case gets a specific text;
        // every other message shows the general failure text.
        if (error.getMessage().equals("Signup_InvalidPasswordBadWord")) {
            Toast.makeText(getContext(), LingualManager.getInstance(KasambaApplication.appCtx).getString("Signup_InvalidPasswordBadWord"), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), LingualManager.getInstance(KasambaApplication.appCtx).getString("Signup_UserAuthenticationGeneralFailure"), Toast.LENGTH_SHORT).show();
        }
        // mButtonProgressBar and mSignUpEmail are assigned only in updateSignUpUi, so with the
        // option2 layout they are null and are skipped.
        if (mButtonProgressBar != null) {
            mButtonProgressBar.setVisibility(View.GONE);
        }
        mProgress.setVisibility(View.GONE);
        if (mSignUpEmail != null)
            mSignUpEmail.setText(mLingualmanager.getString("CreateAccountC2A"));
    }

    /**
     * The advisor check result is ignored: success and failure both continue to signInFunnel.
     */
    private void checkUserBeforeLogin() {
        ProfileManager.getInstance().checkForMyAdvisor(new NetworkManager.ServerCallback() {
            @Override
            public void onSuccess(Object jsonResult) {
                signInFunnel();
            }

            @Override
            public void onFailure(Throwable t) {
                signInFunnel();
            }
        });
    }

    /**
     * Returns early without a host activity. The posted block checks mActivity again, because it
     * runs later and the fragment may have lost its activity by then.
     */
    private void signInFunnel() {

        if (mActivity == null) {
            return;
        }
        mActivity.updateUnreadMessages(null);
        mHandler.post(() -> {
            Context context = getContext();
            if (context != null)
                Toast.makeText(context, LingualManager.getInstance(mActivity).getString("Androidloginbubble"), Toast.LENGTH_SHORT).show();
            mProgress.setVisibility(View.GONE);
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_event_start", "1");
            AppsFlyerLib.getInstance().trackEvent(getContext(), "registration", eventValue);
            EventTrackingManager.getInstance().onRegisterSuccess();


            if (mActivity == null) {
                return;
            }

            mActivity.setNavigationDrawerUser();
            // With no advisor the user goes to the home page chosen from the received experts.
            // Otherwise the advisor JSON is forwarded to the HybridFunnel fragment.
            if (mAdvisor == null) {
                mActivity.navigateToHomePageBasedOnReceivedExperts();
            } else {
                Bundle b = new Bundle();
                b.putString(ADVISOR, mAdvisor.toString());
                mActivity.returnToOrAddFragment("HybridFunnel", false, b, true);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.setNavigationDrawerIndex(2);

        // Requests an id token for the client id in R.string.google_id plus the email.
        // onActivityResult sends that token to loginWithGoogle.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.google_id))
                .requestEmail()
                .build();
        // Without an activity the client stays unset, and the Google button's click handler reads
        // it later.
        if (getActivity() != null) {
            mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the navigation while this screen is shown. onDetach shows it again, so the two
        // calls stay paired.
        if (mActivity != null) {
            mActivity.hideNavigation();
        }
    }

    @Override
    public void onDetach() {
        if (mActivity != null) {
            mActivity.showNavigation();
        }
        super.onDetach();
    }

    @Override
    public void onResult(CredentialRequestResult credentialRequestResult) {

        // On success, the saved id and password fill the form through onCredentialSuccess.
        if (credentialRequestResult.getStatus().isSuccess()) {
            onCredentialSuccess(credentialRequestResult.getCredential().getId(),
                    credentialRequestResult.getCredential().getPassword());
        } else {
            try {
                // A resolvable status opens the system picker. Its result goes to the activity
                // under BaseActivity.RC_READ, not to this fragment. Exceptions from starting it
                // are only logged.
                if (credentialRequestResult.getStatus().hasResolution()) {
                    credentialRequestResult.getStatus()
                            .startResolutionForResult(getActivity(), BaseActivity.RC_READ);
                }
            } catch (Exception e) {
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "SmartLock exception: " + e.getMessage(), false, LogglyManager.exceptionTag);
            }
        }
    }

    public void setEmail(String email) {
        // Ignored before the view exists, and for null or empty input, so an existing entry is
        // never cleared.
        if (mEmailEditText != null && email != null && !email.isEmpty()) {
            mEmailEditText.setText(email);
        }
    }

    public void setPassword(String password) {
        if (mPasswordEditText != null && password != null && !password.isEmpty()) {
            mPasswordEditText.setText(password);
        }
    }

    /**
     * When the credential has no password, focus and the keyboard move to the password field so
     * the user can type it.
     */
    public void onCredentialSuccess(String username, String password) {
        setEmail(username);
        setPassword(password);
        if (password == null) {
            mPasswordEditText.requestFocus();
            showKeyboard(mPasswordEditText);
        }
    }

    /**
     * Clears the email and reopens the keyboard on it so the user can type an address by hand.
     */
    public void onCredentialRefused() {
        mEmailEditText.setText("");
        mEmailEditText.requestFocus();
        showKeyboard(mEmailEditText);
    }

    private void showKeyboard(EditText editText) {
        if (mActivity != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is explicitly hidden. Nothing happens
            // without a host activity.
            imm.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Ends the throttled click subscriptions, whose widgets belong to the destroyed view; the
     * container takes those of the view built next.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK Google result is handled. A cancel does nothing, and the progress
        // overlay was never shown for it.
        if (requestCode == StringConstKt.GOOGLE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mProgress.setVisibility(View.VISIBLE);
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed. That path hides the overlay,
                // shows the exception message and logs it. On success the id token goes to the
                // view model, whose Google observer continues the flow.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                authenticationViewModel.loginWithGoogle(Objects.requireNonNull(account.getIdToken()));
            } catch (ApiException e) {
                mProgress.setVisibility(View.GONE);
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, "ApiException getting GoogleSignInAccount: " + e.getMessage(), false, LogglyManager.exceptionTag);
            }
        }
    }
}
