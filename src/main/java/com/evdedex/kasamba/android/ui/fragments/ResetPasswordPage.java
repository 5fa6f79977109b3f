/*
 * Shows a password and repeat-password form with inline error messages and a contact-support link,
 * and decides where the back button leads. The deeplink argument read in onCreate selects the back
 * action: go to the expert list screen, or pop the back stack. The strength rules from
 * PasswordValidator run when the repeat field gains focus, and the match check runs when the
 * button is pressed. Focusing the first field clears both errors. The activity's navigation stays
 * hidden from attach until detach.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.ui.toolbar.AdvisorsToolbar;
import com.evdedex.kasamba.android.utils.ContactUsUtil;
import com.evdedex.kasamba.android.utils.PasswordValidator;

public class ResetPasswordPage extends BaseFragment {

    private static final String SCREEN_NAME = "Reset Password";
    /**
     * Taken from the "deeplink" argument; it stays false when there are no arguments or the key is
     * absent.
     */
    private boolean mDeepLink = false;
    private EditText mPassword;
    private EditText mRepeatPassword;
    private TextView mPassInvalid;
    private View mPassUnderline;
    public View mPassUnderline1;
    private TextView mPassInvalid1;
    public AdvisorsToolbar mToolbar;
    private LingualManager lingualManager;

    public static final String TAG = "ResetPasswordPage";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lingualManager = LingualManager.getInstance(null);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mDeepLink = bundle.getBoolean("deeplink");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset_password, container, false);

        mPassword = (EditText) view.findViewById(R.id.password);
        mRepeatPassword = (EditText) view.findViewById(R.id.repeat_password);
        Button resetPassword = (Button) view.findViewById(R.id.reset_password_button);
        mPassInvalid = (TextView) view.findViewById(R.id.password_invalid);
        mPassUnderline = view.findViewById(R.id.password_line);
        TextView resetTitle =(TextView)view.findViewById(R.id.reset_title);
        TextView resetSubtitle =(TextView)view.findViewById(R.id.reset_subtitle);
        mPassInvalid1 = (TextView) view.findViewById(R.id.password_invalid1);
        mPassUnderline1 = view.findViewById(R.id.password_line1);



        resetTitle.setText(lingualManager.getString("ResetPasswordTitle"));
        resetSubtitle.setText(lingualManager.getString("ResetPasswordSubtitle"));
        mPassword.setHint(lingualManager.getString("PasswordPlaceholder"));
        mRepeatPassword.setHint(lingualManager.getString("ConfirmPasswordPlaceholder"));
        EventTrackingManager.getInstance().onResetPasswordPageLoaded();
                // Compares the two texts exactly, case and spaces included: "abc" against "abc "
                // shows the mismatch error under the repeat field. Equal texts turn that underline
                // gray and hide the error.
                resetPassword.setOnClickListener(v -> {
                    if (!mPassword.getText().toString().equals(mRepeatPassword.getText().toString())) {
                        mPassUnderline1.setBackgroundColor(getResources().getColor(R.color.selected_edittext));
                        mPassInvalid1.setVisibility(View.VISIBLE);
                    } else {
                        mPassUnderline1.setBackgroundColor(getResources().getColor(R.color.gray));
                        // INVISIBLE keeps the message's space in the layout, so the form does not
                        // shift when the error toggles.
                        mPassInvalid1.setVisibility(View.INVISIBLE);
                    }
                });


        mPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus acts. Focusing the first field highlights it and hides both
                // errors, so no earlier message stays on screen while it is edited.
                if(hasFocus) {
                    mPassUnderline.setBackgroundColor(getResources().getColor(R.color.main_color_purple));
                    mPassInvalid.setVisibility(View.INVISIBLE);

                    mPassUnderline1.setBackgroundColor(getResources().getColor(R.color.gray));
                    mPassInvalid1.setVisibility(View.INVISIBLE);

                }
            }
        });

        mRepeatPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                // The first field is checked when focus arrives at the repeat field, so its errors
                // show only after the user moves on to the second field.
                if(b){
                    String password = mPassword.getText().toString();
                    // Only these three PasswordValidator states show the error; any other returned
                    // state counts as valid and restores the purple highlight.
                    if(PasswordValidator.validate(password) == PasswordValidator.PasswordErrorState.WRONG_LENGTH || PasswordValidator.validate(password) == PasswordValidator.PasswordErrorState.UNSUPPORTED_CHARACTERS || PasswordValidator.validate(password) == PasswordValidator.PasswordErrorState.FORBIDDEN_WORDS){
                        mPassUnderline.setBackgroundColor(getResources().getColor(R.color.selected_edittext));
                        mPassInvalid.setVisibility(View.VISIBLE);
                    } else {
                        mPassUnderline.setBackgroundColor(getResources().getColor(R.color.main_color_purple));
                        mPassInvalid.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        TextView contactUs = (TextView) view.findViewById(R.id.contact_us);

        // The two localized pieces are put into the textWithHtml resource and rendered as HTML.
        // LinkMovementMethod makes the links in it tappable, and stripUnderlines runs after
        // setText so it works on the text already shown.
        String contactString = getString(R.string.textWithHtml, lingualManager.getString("ForgotPasswordCustomerSupportLabel_key_1"), lingualManager.getString("ForgotPasswordCustomerSupportLabel_key_2"));
        contactUs.setText(Html.fromHtml(contactString));
        contactUs.setMovementMethod(LinkMovementMethod.getInstance());
        ContactUsUtil.stripUnderlines(contactUs, mActivity);

        initToolbar(view);
        return view;
    }

    private void initToolbar(View view) {
        mToolbar = view.findViewById(R.id.reset_password_tool_bar);
        mToolbar.setPageName(mPageName);
        mToolbar.setOnBackClickListener(v -> {
            // When opened from a deep link, back goes to ExpertListWithCategoryFragment; otherwise
            // it pops the fragment back stack.
            if (mDeepLink) {
                mActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", true, null, false);
            } else {
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        // Hides the activity's navigation while this page is attached; onDetach shows it again, so
        // the two calls must stay paired.
        super.onAttach(context);
        mActivity.hideNavigation();
    }

    @Override
    public void onDetach() {
        // Restored before super.onDetach, while mActivity is still in use here.
        mActivity.showNavigation();
        super.onDetach();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return SCREEN_NAME;
    }

}
