/*
 * Shows the terms and conditions page in an embedded WebView, taking both the page URL and the
 * toolbar title from localized strings. Like the support screen, it hides the activity's
 * navigation and sets the soft-input mode to resize while attached, then restores both in
 * onDetach. The toolbar's back arrow pops the fragment back stack.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.BannerManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.ui.toolbar.AdvisorsToolbar;

public class TermsAndConditionsFragment extends BaseFragment {
	public final static String TAG = "TermsAndConditionsFragment";

	private static final String SCREEN_NAME = "Terms and Conditions";

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG,null);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.terms_and_conditions_layout,
                container, false);

		initToolbar(rootView);

		WebView webview = (WebView) rootView.findViewById(R.id.hybridWebView);
		webview.setWebViewClient(new WebViewClient() {
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {

		        // Links to the main site host are cancelled, and every other URL loads in place
		        // through the default handling.
		        if (url.contains("www.advisor-site.example")) {
					return true;
                }

				return super.shouldOverrideUrlLoading(view,url);
		    }
		});
		webview.getSettings().setDomStorageEnabled(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setUseWideViewPort(true);
		// The page address is read from the localized strings under the key
		// "TermsAndConditionsLink", so each language can point to its own document.
		webview.loadUrl(LingualManager.getInstance(getContext()).getString("TermsAndConditionsLink"));
		
		BannerManager.getInstance().disableHorizontalScrollingInWebView(webview);
		

		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Hidden here and shown again in onDetach, so the two calls must stay paired.
		mActivity.hideNavigation();
		mActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public void onDetach() {
		mActivity.showNavigation();
		mActivity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onDetach();
	}

	private void initToolbar(View root) {
		AdvisorsToolbar toolbar = root.findViewById(R.id.toolbar_custom);
		toolbar.setTitle(LingualManager.getInstance(getContext()).getString("TermsAndConditions2"));
		toolbar.setOnBackClickListener(v -> {
			// Pops the top back-stack entry, which returns to whichever screen added this one.
			getFragmentManager().popBackStack();
		});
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
