/*
 * Lets a user ask for a password reset by email, then turns the same screen into a confirmation
 * with a sign-in button. The continue button validates the address, shows the progress view and
 * posts the reset request. On success the input views are hidden and mIsContinue becomes false, so
 * the next tap opens the login page instead of sending again; on failure a toast appears and the
 * form stays. The toolbar back button opens the expert list when the screen came from a deep link,
 * and pops the back stack otherwise.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.NetworkManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.ui.toolbar.AdvisorsToolbar;
import com.evdedex.kasamba.android.utils.ContactUsUtil;
import com.evdedex.kasamba.android.utils.EmailValidator;

public class ForgotPasswordPage extends BaseFragment {

    public static final String TAG = "ForgotPasswordPage";
	EditText mEmailEditText;
	TextView mEmailInvalid;
	
	View mEmailUnderline;

	Button mSignIn;
	TextView mForgotText;
	ProfileManager mProfileManager;
	/**
	 * True while the form shows; a successful reset sets it false, which turns the button into a
	 * link to the login page.
	 */
	boolean mIsContinue = true;
	RelativeLayout mProgress;
	Handler mHandler;
	public AdvisorsToolbar mToolbar;
	ImageView mEmailImage;
	/**
	 * Read from the deeplink argument; Bundle.getBoolean gives false when the key is absent.
	 */
	private boolean mDeepLink = false;
    private static final String SCREEN_NAME = "Forgot Password";

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
            mDeepLink = args.getBoolean("deeplink");
        }

		// Created in onCreate on the main thread; the reset callbacks post their view updates
		// through it.
		mHandler = new Handler();
	}


	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.forgot_password, container,false);

        mProfileManager = ProfileManager.getInstance();
        EventTrackingManager.getInstance().onUserForgotPasssword();

        mActivity.setNavigationDrawerIndex(-1);

		mEmailUnderline = view.findViewById(R.id.email_underline);
		mSignIn = (Button) view.findViewById(R.id.forgot_password_continue);
		mSignIn.setText(LingualManager.getInstance(getContext()).getString("ForgotPasswordC2A"));
		
		mEmailEditText = (EditText) view.findViewById(R.id.forgot_password_email);
		mEmailInvalid = (TextView) view.findViewById(R.id.email_invalid);
		
		mForgotText = (TextView) view.findViewById(R.id.forgot_text);
		mProgress = (RelativeLayout) view.findViewById(R.id.progress);
        TextView forgotTitle = (TextView) view.findViewById(R.id.forgot_title);
		mEmailImage = (ImageView) view.findViewById(R.id.email_image);
		
		final LingualManager instance = LingualManager.getInstance(null);

		mEmailEditText.setHint(instance.getString("EmailPlaceholder"));
	    mForgotText.setText(instance.getString("ForgotPasswordSubtitle"));
	    forgotTitle.setText(instance.getString("ForgotPasswordTitle"));

		// The underline is purple while the email field has focus and gray otherwise.
		mEmailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mEmailUnderline.setBackgroundColor(getResources().getColor(R.color.main_color_purple));
                } else {
                    mEmailUnderline.setBackgroundColor(getResources().getColor(R.color.gray));
                }
            }
        });
		
		mSignIn.setOnClickListener(v -> {
            // The keyboard is hidden before either branch, whether the tap validates or navigates.
            InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mEmailEditText.getWindowToken(), 0);

            if (!mIsContinue) {
                mActivity.returnToOrAddFragment("NewLoginFragment", false, null, false);
            }
            else {
                final String email = mEmailEditText.getText().toString();

                // An invalid address turns the underline to the error color, shows the message and
                // returns without sending a request.
                if (!EmailValidator.validate(email)) {
                    mEmailUnderline.setBackgroundColor(getResources().getColor(R.color.selected_edittext));
                    mEmailInvalid.setVisibility(View.VISIBLE);
                    return;
                }

                // Clears any earlier error before the request goes out.
                mEmailUnderline.setBackgroundColor(getResources().getColor(R.color.main_color_purple));
                mEmailInvalid.setVisibility(View.INVISIBLE);

                EventTrackingManager.getInstance().onSignInClickedAfterForgotEmailSubmitted();
                mProgress.setVisibility(View.VISIBLE);

                NetworkManager.getInstance().postResetPassword(email, new NetworkManager.ServerCallback() {

                    @Override
                    public void onSuccess(Object data) {
                        // A detached fragment drops the response without touching its views.
                        if (mActivity == null) {
                            return;
                        }

                        mHandler.post(() -> {
                            mProgress.setVisibility(View.GONE);
                            // The confirmation text is built with the entered email as its
                            // argument.
                            final String text = instance.getString("ForgotPasswordConfirmationMessage", email);
                            mForgotText.setText(text);
                            mSignIn.setText(instance.getString("ForgotPasswordSignInButton"));

                            mEmailUnderline.setVisibility(View.GONE);
                            mEmailInvalid.setVisibility(View.GONE);
                            mEmailEditText.setVisibility(View.GONE);
                            mEmailImage.setVisibility(View.GONE);
                            // Set inside the posted block, so the button changes mode together
                            // with the views.
                            mIsContinue = false;
                        });
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (mActivity == null) {
                            return;
                        }
                        mHandler.post(() -> {
                            // The email is joined directly to the server error text; the form
                            // stays and mIsContinue stays true, so the user can tap again.
                            Toast.makeText(getContext(), email + getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            mProgress.setVisibility(View.GONE);
                        });

                    }

                });
            }
        });

		TextView customerServiceMessage = (TextView) view.findViewById(R.id.forgot_password_contact_us);

        // The two localized strings fill the textWithHtml resource, which is parsed as HTML; the
        // link movement method makes its links tappable, and stripUnderlines runs after that.
        customerServiceMessage.setText(Html.fromHtml(getString(R.string.textWithHtml,
                instance.getString("ForgotPasswordCustomerSupportLabel_key_1"),
                instance.getString("ForgotPasswordCustomerSupportLabel_key_2"))));

        customerServiceMessage.setMovementMethod(LinkMovementMethod.getInstance());
		ContactUsUtil.stripUnderlines(customerServiceMessage, mActivity);

		initToolbar(view);

		return view;
	}
	
	private void initToolbar(View view) {
        mToolbar = (AdvisorsToolbar) view.findViewById(R.id.advisors_toolbar);
        mToolbar.setPageName(mPageName);
        // With mDeepLink set, back opens the expert list fragment instead of popping the back
        // stack.
        mToolbar.setOnBackClickListener(v -> {
            if (mDeepLink) {
                mActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", true, null, false);
            }
            else {
                getFragmentManager().popBackStack();
            }
        });
    }
}
