/*
 * Shows the support help site in an embedded WebView while the activity's navigation is hidden.
 * Before the page loads, onCreateView writes cookies for the help site's domain so the first
 * request already carries them. They hold the configured site id, the stored member id and, when
 * profile details are loaded, the member's tier id. onAttach and onDetach switch the activity's
 * navigation and soft-input mode in matching pairs. goBack steps back through the WebView's own
 * history and reports whether it could.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.ConfigurationManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.types.MemberDetails;
import com.evdedex.kasamba.android.ui.toolbar.AdvisorsToolbar;

public class SupportFragment extends BaseFragment {
	public final static String TAG = "SupportFragment";

	private final static String SCREEN_NAME = "Support";
	/**
	 * Assigned in onCreateView, so goBack must only be called after onCreateView has run.
	 */
	private WebView mHybridView;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG,null);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.support_layout, container,
                false);

		initToolbar(rootView);

		// Each cookie is written in its own call because setCookie takes one name-value pair at a
		// time, and the secure attribute limits sending it to HTTPS requests.
		String strCookie = "siteid=" + ConfigurationManager.getInstance().getSiteId() + "; path=/; secure";
		CookieManager.getInstance().setCookie("https://help.advisor-site.example", strCookie);
		strCookie = "lvpcid=" + PrefsManager.getInstance(mActivity).getMemberId() + "; path=/; secure";
		CookieManager.getInstance().setCookie("https://help.advisor-site.example", strCookie);
		
		MemberDetails memberDetails = ProfileManager.getInstance().getMemberDetails();
		
		// When profile details are not loaded yet, only the tier cookie is skipped; the site and
		// member cookies are set either way.
		if(memberDetails != null)
		{
			strCookie = "tid=" + memberDetails.getTierId() + "; path=/; secure";
			CookieManager.getInstance().setCookie("https://help.advisor-site.example", strCookie);
		}
		mHybridView = (WebView) rootView.findViewById(R.id.hybridWebView);
		mHybridView.setWebViewClient(new WebViewClient() {
		    @Override
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {

		        // Returning true cancels navigation to any URL containing the main site host, so
		        // the WebView stays on the help pages. Other URLs fall through to the default
		        // handling, which loads them in this WebView.
		        if (url.contains("www.advisor-site.example")) {
					return true;
                }

				return super.shouldOverrideUrlLoading(view,url);
		    }
		});
		// DOM storage and JavaScript are switched on before loadUrl so that the first page load
		// already runs with them.
		mHybridView.getSettings().setDomStorageEnabled(true);
		mHybridView.getSettings().setJavaScriptEnabled(true);
		mHybridView.getSettings().setUseWideViewPort(true);
		mHybridView.loadUrl("https://help.advisor-site.example/");
		
		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Paired with onDetach, which shows the navigation again and goes back to ADJUST_PAN.
		// ADJUST_RESIZE shrinks the layout when the keyboard opens, so the page's input fields
		// stay visible.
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
		toolbar.setTitle(getString(R.string.support));
		toolbar.setOnBackClickListener(v -> {
			FragmentManager manager = getFragmentManager();
			// With an empty back stack there is nothing to pop, so the back arrow opens the expert
			// list fragment instead of running the activity's back handling.
			if (manager != null && manager.getBackStackEntryCount() == 0) {
				mActivity.returnToOrAddFragment("ExpertListWithCategoryFragment", true, null, true, false,true,false,false);
			} else {
				mActivity.onBackPressed();
			}
		});
	}
	
	public boolean goBack()
	{
		// True means the back step was used up inside the WebView's history. False means the page
		// is at its first entry and the caller must handle back itself.
		if(mHybridView.canGoBack())
		{
			mHybridView.goBack();
			return true;
		}
		return false;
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
