/*
 * Runs the sign-in screen. It takes an email and password, a saved SmartLock credential, or a
 * Facebook or Google sign-in, and passes each to the AuthenticationViewModel. It then reacts to
 * the view model's LiveData results in observers registered in onCreateView. The Facebook and
 * Google observers and the token-login observer answer success by calling silentLogin. The
 * user-info observer runs the shared success path: it stores the member id, reports analytics by
 * authenticationType and the registration flags, may save the credential, checks for the user's
 * advisor and ends in signInFunnel, which navigates away. Click streams are throttled and tied to
 * the view's lifetime.
 */
package com.evdedex.kasamba.android.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.NewVisitManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.managers.VisitsManager;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.types.UserProfile;
import com.evdedex.kasamba.android.ui.BaseActivity;
import com.evdedex.kasamba.android.ui.fragments.BaseFragment;
import com.evdedex.kasamba.android.utils.DurationConstKt;
import com.evdedex.kasamba.android.utils.EmailValidator;
import com.evdedex.kasamba.android.utils.Logger;
import com.evdedex.kasamba.android.utils.StringConstKt;
import com.optimove.sdk.optimove_sdk.main.Optimove;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResultCallback so the email field's focus listener can pass this fragment to the
 * activity's requestCredentials, and the SmartLock lookup answers in onResult.
 */
public class LoginFragment extends BaseFragment implements ResultCallback<com.google.android.gms.auth.api.credentials.CredentialRequestResult> {

    public static final String TAG = "NewLoginFragment";

    @Inject
    TrackingEventsManager trackingEvents;

    private static final String SCREEN_NAME = "New Login";

    /**
     * Argument key for an advisor's JSON. onCreate reads it, and the same key is used to pass the
     * advisor on to the registration and funnel screens.
     */
    public static final String ADVISOR = "advisor";

    private EditText mEmailEditText;
    private TextView mEmailInvalid;
    private TextView mPasswordInvalid;
    private EditText mPasswordEditText;
    /**
     * Set after the first SmartLock request so that focusing the email field again does not ask a
     * second time. Nothing resets it, so the request is made at most once per fragment instance.
     */
    private boolean credentialsAsked;
    private View mButtonProgressBar;

    /**
     * Non-null only when the arguments carried advisor JSON that parsed. signInFunnel uses it to
     * choose between the home page and the funnel screen.
     */
    private Advisor mAdvisor;
    private Handler mHandler;
    private RelativeLayout mProgress;
    private TextView mSignIn;

    private GoogleSignInClient mGoogleSignInClient;
    private ProfileManager mProfileManager;
    /**
     * Both flags are copied from the Facebook or Google response. While either is true, the
     * user-info success path reports a registration instead of a login.
     */
    private boolean isFbRegistration = false;
    private boolean isGoogleRegistration = false;

    /**
     * Holds the typed credentials during an email sign-in. The profile built from the user-info
     * response then replaces it, and that profile supplies the member id and email used
     * afterwards.
     */
    private UserProfile user;

    private LingualManager lingualManager;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private AuthenticationViewModel authenticationViewModel;
    /**
     * Records which method started the current attempt. The email click and the Facebook and
     * Google success handlers overwrite it. The user-info observer reads it to choose tracking
     * events and to decide whether a password is saved with the credential.
     */
    private AuthenticationType authenticationType = AuthenticationType.EMAIL;
    /**
     * Final, so the same container outlives each view. Every onCreateView adds three click
     * subscriptions to it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line, because trackingEvents and viewModelFactory are injected
        // fields and are null until then.
        AndroidSupportInjection.inject(this);
        trackingEvents.loginPageWasLoaded();

        // Scoped to this fragment, so the view model and its LiveData survive view recreation for
        // as long as the fragment lives.
        authenticationViewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthenticationViewModel.class);
        mProfileManager = ProfileManager.getInstance();
        mHandler = new Handler();
        mPageName = getString(R.string.sign_up_funnel);
        lingualManager = LingualManager.getInstance(null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the advisor key is absent, mAdvisor stays null. If the JSON is malformed, the
            // error is only logged and mAdvisor also stays null, so sign-in continues without an
            // advisor.
            if (bundle.get(ADVISOR) != null) {
                try {
                    JSONObject advisorJson = new JSONObject(bundle.getString(ADVISOR));
                    mAdvisor = new Advisor(advisorJson);
                } catch (JSONException e) {
                    Logger.printStackTrace(e);
                }
            } else
                mAdvisor = null;
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        EventTrackingManager.getInstance().onSignInFunnelPageLoad();
        View view = inflater.inflate(R.layout.fragment_new_login, container, false);

        // The input fields and their error labels sit inside an included layout, so they are
        // looked up from it rather than from the root view.
        View loginLayout = view.findViewById(R.id.include_login_layout);
        mEmailEditText = loginLayout.findViewById(R.id.email);
        mPasswordEditText = loginLayout.findViewById(R.id.password);
        mEmailInvalid = loginLayout.findViewById(R.id.email_invalid);
        mPasswordInvalid = loginLayout.findViewById(R.id.password_invalid);

        TextView forgotPassword = view.findViewById(R.id.forgot_password);
        mSignIn = view.findViewById(R.id.sign_in);
        LinearLayout btnFacebookSignIn = view.findViewById(R.id.btn_login_with_fb);
        LinearLayout btnGoogleSignIn = view.findViewById(R.id.btn_login_with_google);
        mButtonProgressBar = view.findViewById(R.id.progress_bar_in_button);
        mProgress = view.findViewById(R.id.fbProgress);

        mEmailEditText.setHint(lingualManager.getString("EmailPlaceholder"));
        mPasswordEditText.setHint(lingualManager.getString("PasswordPlaceholder"));

        // The Google button shows only when ConfigurationManager enables it. Its click
        // subscription below is registered either way.
        if (ConfigurationManager.getInstance().isGoogleConnectOnLoginScreenEnabled()) {
            btnGoogleSignIn.setVisibility(View.VISIBLE);
        } else {
            btnGoogleSignIn.setVisibility(View.GONE);
        }

        // On focus, hides the invalid-email label. If SmartLock is enabled and no request has been
        // made yet, it also asks the activity for saved credentials, and the answer arrives in
        // onResult. Inside the lambda, this is the fragment.
        mEmailEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && v.isFocused()) {
                mEmailInvalid.setVisibility(View.INVISIBLE);
                if (ConfigurationManager.getInstance().isSmartLockEnabled() && !credentialsAsked) {
                    mActivity.requestCredentials(this);
                    credentialsAsked = true;
                }
            }
        });

        mEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // Any edit hides the invalid-email label that the sign-in check showed. The error
                // background set at the same time is left in place until the next sign-in check.
                if (mEmailInvalid.getVisibility() == View.VISIBLE) {
                    mEmailInvalid.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {

            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // Mirrors the email watcher for the password error label.
                if (mPasswordInvalid.getVisibility() == View.VISIBLE) {
                    mPasswordInvalid.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {

            }
        });

        mPasswordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && v.isFocused()) {
                mPasswordInvalid.setVisibility(View.INVISIBLE);
            }
        });

        // throttleFirst lets the first click through and drops any more within WINDOW_DURATION
        // milliseconds, so a double tap cannot start two sign-ins. Results are observed on the
        // main thread because the handlers change views.
        compositeDisposable.add(RxView.clicks(mSignIn).throttleFirst(DurationConstKt.WINDOW_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((o) -> onEmailSignInBtnClick()));

        compositeDisposable.add(RxView.clicks(btnFacebookSignIn).throttleFirst(DurationConstKt.WINDOW_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> onFaceBookSignInBtnClick()));

        compositeDisposable.add(RxView.clicks(btnGoogleSignIn)
                .throttleFirst(DurationConstKt.WINDOW_DURATION, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    // Opens the Google account picker, whose outcome returns through
                    // onActivityResult under GOOGLE_REQUEST_CODE. mGoogleSignInClient is assigned
                    // in onViewCreated, right after this view is built.
                    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                    startActivityForResult(signInIntent, StringConstKt.GOOGLE_REQUEST_CODE);
                }));

        forgotPassword.setOnClickListener(v -> {
            EventTrackingManager.getInstance().onUserForgotPasswordClick(mPageName);
            mActivity.returnToOrAddFragment("ForgotPasswordPage", false, null, false);
        });

        TextView createAccount = view.findViewById(R.id.create_account);
        createAccount.setOnClickListener(v -> {
            EventTrackingManager.getInstance().onCreateYourAccountClick();
            // The advisor is forwarded only when one was passed in, so registration keeps the same
            // target. Otherwise the registration screen gets null arguments.
            Bundle bundle = null;
            if (mAdvisor != null) {
                bundle = new Bundle();
                bundle.putString(ADVISOR, mAdvisor.toString());
            }
            mActivity.returnToOrAddFragment("NewRegistrationFragment", false, bundle, true);
        });

        // Token-login result. Success only requests silentLogin; the rest of the login runs in the
        // user-info observer. On error, the failure is tracked first, then the button's progress
        // is hidden and its label restored, undoing what onEmailSignInBtnClick set.
        authenticationViewModel.getLoginForTokenResponse().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResultState.Success) {
                authenticationViewModel.silentLogin();
            } else if (result instanceof ResultState.Error) {
                ErrorState error = ((ResultState.Error) result).getError();
                EventTrackingManager.getInstance().onEmailSignInFailure(mPageName, error.getMessage());
                // Tracking above still runs after detach. All view and toast work below needs an
                // activity and is skipped without one.
                if (mActivity == null) {
                    return;
                }

                Context context = getContext();
                if (context != null)
                    Toast.makeText(context, R.string.login_error, Toast.LENGTH_SHORT).show();
                mButtonProgressBar.setVisibility(View.GONE);
                mSignIn.setText(lingualManager.getString("SignInC2A"));
            }
        });

        // Shared success path for every sign-in method. The member id is stored and the
        // registration or login events are reported before the activity check, so this bookkeeping
        // happens even if the fragment has detached.
        authenticationViewModel.getUserInfoResponse().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResultState.Success) {
                UserInfoResponse response = ((ResultState.Success<UserInfoResponse>) result).getData();
                user = new UserProfile(response);

                PrefsManager.getInstance(mActivity).setMemberId(user.getMemberId());
                AppsFlyerLib.getInstance().setCustomerUserId(user.getMemberId());

                // Registration is reported instead of login when the last Facebook or Google
                // response flagged a new account. EMAIL has no registration event of its own, so
                // that case only gets the generic events.
                if (isFbRegistration || isGoogleRegistration) {
                    trackingEvents.registrationSucceeded();
                    switch (authenticationType) {
                        case EMAIL:
                            break;
                        case FACEBOOK:
                            trackingEvents.facebookRegistrationSucceeded();
                            break;
                        case GOOGLE:
                            trackingEvents.googleRegistrationSucceeded();
                            break;
                    }
                    EventTrackingManager.getInstance().onSignUpSuccessV2();
                } else {
                    trackingEvents.loginSucceeded();
                    EventTrackingManager.getInstance().onLoginSuccessV2();

                    // A negative stored pop-up key is raised to 0, and zero or positive values are
                    // kept. For example, -1 becomes 0 and 3 stays 3.
                    final int latestPopUpKey = PrefsManager.getInstance(KasambaApplication.getAppContext()).getLatestPopUpKey();
                    if (latestPopUpKey < 0) {
                        PrefsManager.getInstance(KasambaApplication.getAppContext()).setLatestPppUpKey(0);
                    }

                    switch (authenticationType) {
                        case EMAIL:
                            trackingEvents.emailLoginSucceeded();
                            break;
                        case FACEBOOK:
                            trackingEvents.facebookLoginSucceeded();
                            break;
                        case GOOGLE:
                            trackingEvents.googleLoginSucceeded();
                            break;
                    }
                }

                EventTrackingManager.getInstance().onEmailSignInSuccess(mPageName);

                // mActivity may be null here
                if (mActivity == null) {
                    return;
                }

                // Only one push channel is left active. With Optimove enabled and configured, the
                // user id, any stored email and push campaigns are sent to Optimove and MCE
                // notifications are disabled. Otherwise MCE notifications are enabled.
                if(ConfigurationManager.getInstance().isOptimoveEnabled() && OptimoveAnalytics.INSTANCE.isOptimoveConfigured()) {
                    // Report successful login to Optimove
                    Optimove.getInstance().setUserId(user.getMemberId());
                    if (!PrefsManager.getInstance(getContext()).getUserEmail().isEmpty())
                        Optimove.getInstance().setUserEmail(PrefsManager.getInstance(getContext()).getUserEmail());

                    Optimove.getInstance().enablePushCampaigns();
                    MceSdk.getNotificationsClient().disableNotification(KasambaApplication.getAppContext());
                } else {
                    MceSdk.getNotificationsClient().enableNotification(KasambaApplication.getAppContext());
                }
                ProfileManager.getInstance().initOneSignal();
                BannerManager.getInstance().retakeBanIdDisplayDataAfterLogIn(null);
                // With SmartLock on, the signed-in user's email and password are saved through the
                // activity so a later credential request can return them. The profile above has no
                // password: it is the one typed, and none for Facebook and Google.
                if (ConfigurationManager.getInstance().isSmartLockEnabled()) {
                    // Only an EMAIL sign-in saves a password, trimmed the same way as the value
                    // sent in onEmailSignInBtnClick, so the saved and sent passwords match.
                    Credential credential = new Credential.Builder(user.getEmail())
                            .setPassword(authenticationType == AuthenticationType.EMAIL ? mPasswordEditText.getText().toString().trim() : null)
                            .build();

                    mActivity.saveCredential(credential);
                }

                // signInFunnel runs whether the advisor check succeeds or fails, so navigation
                // never waits on it. Visits are reported only on success, with the second argument
                // taken from the new-user flag: 2 for a new user, 3 otherwise.
                ProfileManager.getInstance().checkForMyAdvisor(new NetworkManager.ServerCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (PrefsManager.getInstance(KasambaApplication.appCtx).getIsNewUser()) {
                            VisitsManager.getInstance().reportVisit(2, 2);
                        } else {
                            VisitsManager.getInstance().reportVisit(2, 3);
                        }
                        NewVisitManager.INSTANCE.sendVisit(2);
                        signInFunnel();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        signInFunnel();
                    }
                });
            } else if (result instanceof ResultState.Error) {
                // Unlike the token-login error handler, this one also hides the full-screen
                // overlay, which the Facebook and Google attempts show and which stays up until
                // the login ends.
                ErrorState error = ((ResultState.Error) result).getError();
                EventTrackingManager.getInstance().onEmailSignInFailure(mPageName, error.getMessage());
                // mActivity may be null here
                if (mActivity == null) {
                    return;
                }

                Context context = getContext();
                if (context != null)
                    Toast.makeText(context, R.string.login_error, Toast.LENGTH_SHORT).show();
                mButtonProgressBar.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mSignIn.setText(lingualManager.getString("SignInC2A"));
            }
        });

        authenticationViewModel.getFacebookResponse().observe(getViewLifecycleOwner(), result -> {
            // Hides the overlay that the Facebook click showed, whatever the outcome, before the
            // result is read.
            mProgress.setVisibility(View.GONE);
            if (result instanceof ResultState.Success) {
                FacebookResponse response = ((ResultState.Success<FacebookResponse>) result).getData();
                // The registration flag and authenticationType must be set before silentLogin,
                // because the user-info observer reads both when the profile arrives.
                isFbRegistration = response.isFbRegistration();

                PrefsManager.getInstance(mActivity).setEverLogedIn();
                authenticationType = AuthenticationType.FACEBOOK;
                authenticationViewModel.silentLogin();
            } else if (result instanceof ResultState.Error) {
                ErrorState error = ((ResultState.Error) result).getError();
                EventTrackingManager.getInstance().onFacebookSignInFailure(mPageName, error.getMessage());

                // mActivity may be null here
                if (mActivity == null) {
                    return;
                }

                Context context = getContext();
                if (context != null)
                    Toast.makeText(context, getString(R.string.facebook_login_failed), Toast.LENGTH_LONG).show();
            }
        });

        authenticationViewModel.getGoogleResponse().observe(getViewLifecycleOwner(), result -> {
            if (result instanceof ResultState.Success) {
                // Unlike the Facebook observer, this leaves the overlay up on success.
                // signInFunnel or the user-info error branch hides it later. It is hidden here
                // only on error.
                GoogleResponse response = ((ResultState.Success<GoogleResponse>) result).getData();
                isGoogleRegistration = response.isGoogleRegistration();

                PrefsManager.getInstance(mActivity).setEverLogedIn();
                authenticationType = AuthenticationType.GOOGLE;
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

        return view;
    }

    /**
     * Only the email format is checked before sign-in. err stays true when the email passes and
     * becomes false when it fails, and only true leads to the signIn call.
     */
    private void onEmailSignInBtnClick() {
        Log.i("RxView", "SignIn");
        authenticationType = AuthenticationType.EMAIL;

        String email = mEmailEditText.getText().toString();
        // The password is trimmed, so leading and trailing spaces are never sent. The email is
        // used exactly as typed.
        String password = mPasswordEditText.getText().toString().trim();
        boolean err = true;
        // Hides the keyboard before any toast so the result of the check can be seen.
        closeKeyboard();

        //Check if email is valid
        if (!EmailValidator.validate(email)) {
            err = false;
            // For an invalid email, the field gets the error background and the label shows. The
            // toast below then replaces the sign-in attempt.
            mEmailEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_error_edit_text_background));
            mEmailInvalid.setVisibility(View.VISIBLE);
        } else {
            mEmailEditText.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.email_edit_text_background));
        }


        //Check if error happened >> error toast is shown
        if (!err) {
            Context context2 = getContext();
            if (context2 != null)
                Toast.makeText(context2, R.string.sign_in_error, Toast.LENGTH_SHORT).show();
        } else {
            EventTrackingManager.getInstance().onEmailSignInAttempt(mPageName);
            // The typed credentials are kept in user until a successful user-info response
            // replaces them.
            user = new UserProfile(email, password);
            mSignIn.setText(""); // we remove the text to display the progressBar
            mButtonProgressBar.setVisibility(View.VISIBLE);
            authenticationViewModel.signIn(user);
        }
    }

    /**
     * Shows the overlay and asks ProfileManager to sign in with Facebook. Only
     * onFacebookTokenReceived moves the login on, by giving the token to the view model, whose
     * Facebook observer handles the reply. The plain onSuccess callback does nothing.
     */
    private void onFaceBookSignInBtnClick() {
        mProgress.setVisibility(View.VISIBLE);
        Log.i("RxView", "FacebookSignIn");
        EventTrackingManager.getInstance().onFacebookSignInAttempt(mPageName);
        mProfileManager.logInFacebook(mPageName, new NetworkManager.FacebookServerCallback() {

            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFacebookTokenReceived(String token) {
                authenticationViewModel.loginWithFacebook(token);
            }

            @Override
            public void onFailure(Throwable e) {
                mProgress.setVisibility(View.GONE);
                // A null throwable is treated as a cancellation and reported with a fixed message.
                String errMsg = e != null ? e.getMessage() : "Fb login canceled";
                EventTrackingManager.getInstance().onFacebookSignInFailure(mPageName, errMsg);
                // mActivity may be null here
                if (mActivity == null) {
                    return;
                }

                // The toast is posted through mHandler, which was created in onCreate on the main
                // thread's looper, so it shows on that thread whichever thread delivered the
                // failure.
                mHandler.post(() -> {
                    Context context = getContext();
                    if (context != null)
                        Toast.makeText(context, getString(R.string.facebook_login_failed), Toast.LENGTH_LONG).show();
                });
            }
        });
    }

    /**
     * Final step of every successful sign-in. It refreshes unread messages, then posts to the main
     * thread to hide the overlay, report the login to AppsFlyer and EventTrackingManager, show a
     * localized toast and navigate. With no advisor it goes to the home page based on received
     * experts. With an advisor it opens HybridFunnel, carrying the advisor JSON. The activity is
     * checked again inside the posted block because the fragment may detach before the block runs.
     */
    final void signInFunnel() {
        if (mActivity != null) {
            mActivity.updateUnreadMessages(null);
        }
        mHandler.post(() -> {
            mProgress.setVisibility(View.GONE);

            HashMap<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_event_start", "1");
            AppsFlyerLib.getInstance().trackEvent(getContext(), "login", eventValue);
            EventTrackingManager.getInstance().onLoginSuccess();
            Context context = getContext();
            if (context != null)
                Toast.makeText(context, LingualManager.getInstance(mActivity).getString("Androidloginbubble"), Toast.LENGTH_SHORT).show();

            if (mActivity == null) {
                return;
            }
            mActivity.setNavigationDrawerUser();
            if (mAdvisor == null)
                mActivity.navigateToHomePageBasedOnReceivedExperts();
            else {
                Bundle b = new Bundle();
                b.putString(ADVISOR, mAdvisor.toString());
                mActivity.returnToOrAddFragment("HybridFunnel", false, b, true);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView returns, so the Google client is in place before the Google
        // button can be tapped. The client stays null if the fragment has no activity at this
        // point.
        mActivity.setNavigationDrawerIndex(1);

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.google_id))
                .requestEmail()
                .build();

        if (getActivity() != null) {
            // Build a GoogleSignInClient with the options specified by gso.
            mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with onDetach, so the activity's navigation stays hidden for as long as this
        // screen is attached.
        mActivity.hideNavigation();
    }

    @Override
    public void onDetach() {
        // showNavigation is called before super.onDetach, while the fragment is still attached to
        // the activity.
        mActivity.showNavigation();
        super.onDetach();
    }

    /**
     * Receives the SmartLock lookup started by the email field's focus listener. On success it
     * fills the fields and signs in. A failure that has a resolution opens the system prompt,
     * whose result goes to the activity under RC_READ. A failure with no resolution is ignored. If
     * the prompt cannot be launched, the error is only logged.
     */
    @Override
    public void onResult(CredentialRequestResult result) {
        if (result.getStatus().isSuccess()) {
            onCredentialSuccess(result.getCredential().getId(), result.getCredential().getPassword());
        } else {
            // Resolve the ResolvableApiException by asking the user for credentials.
            if (result.getStatus().hasResolution()) {
                try {
                    result.getStatus().startResolutionForResult(getActivity(), BaseActivity.RC_READ);
                } catch (IntentSender.SendIntentException e) {
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                            "SmartLock exception: " + e.getMessage(), false, LogglyManager.exceptionTag);
                }
            }
        }
    }

    /**
     * Ignored before the view exists or for null or empty input, so an existing entry is never
     * cleared this way.
     */
    public void setEmail(final String email) {
        if (mEmailEditText != null && email != null && !email.isEmpty()) {
            mEmailEditText.setText(email);
        }
    }

    public void setPassword(final String password) {
        if (mPasswordEditText != null && password != null && !password.isEmpty()) {
            mPasswordEditText.setText(password);
        }
    }

    /**
     * Signs in only when the credential carries a password. An email-only credential just prefills
     * the field and waits for the user.
     */
    public void onCredentialSuccess(String email, String password) {
        setEmail(email);
        setPassword(password);
        if (password != null) {
            UserProfile parcelUserProfile = new UserProfile(email, password);
            authenticationViewModel.signIn(parcelUserProfile);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes every click subscription so none outlive the view; the container takes the next view's.
        compositeDisposable.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if (requestCode == StringConstKt.GOOGLE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mProgress.setVisibility(View.VISIBLE);
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // Google Sign In was successful, authenticate with Kasamba BE
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    authenticationViewModel.loginWithGoogle(Objects.requireNonNull(account.getIdToken()));
                } catch (ApiException e) {
                    // Google Sign In failed, report it to Loggly.
                    mProgress.setVisibility(View.GONE);
                    LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,
                            "ApiException getting GoogleSignInAccount: " + e.getMessage(), false, LogglyManager.exceptionTag);
                }
            }
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * Screen name used for tracking, which differs from the fragment tag returned above.
     */
    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }
}
