/*
 * Builds a settings screen of tappable rows (notifications, terms, tour, feedback), a user-email
 * and app-version block, and a logout button behind a confirmation dialog. The notifications,
 * terms and tour rows navigate with returnToOrAddFragment and report the row name through
 * sentEventsToKasamba. The feedback row only opens a dialog, without an event. The navigation
 * drawer fragment is looked up once while the view is built, and the logout confirmation later
 * uses it.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.managers.EventTrackingManager;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.managers.LogglyManager;
import com.evdedex.kasamba.android.managers.OptimoveAnalytics;
import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.ui.toolbar.TranscriptsToolbar;

public class SettingsFragment extends BaseFragment {
  /**
   * Assigned in onCreateView only when a FragmentManager exists; otherwise it stays null.
   */
  private NavigationDrawer navigationFragment;
  public final static String TAG = "SettingsFragment";
  private static final String SCREEN_NAME = "Settings";

  public TranscriptsToolbar mToolbar;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.settings_layout, container, false);
    // mLine and notifications are reused for each row in turn: each pair is looked up, labeled and
    // given its click handler before being reassigned.
    View mLine = v.findViewById(R.id.notifications_line);
    TextView notifications = (TextView) v.findViewById(R.id.notifications);
    // Unlike the other rows, this label comes from Android string resources rather than
    // LingualManager.
    notifications.setText(getResources().getString(R.string.notifications_preferences_title));
    mLine.setOnClickListener(view -> {
      mActivity.returnToOrAddFragment(mActivity.getNotificationTag(), false, null, false, true, false, false, true);
      sentEventsToKasamba("Notifications");
    });
    mLine=v.findViewById(R.id.terms_line);
    notifications = (TextView) v.findViewById(R.id.terms);
    notifications.setText(LingualManager.getInstance(mActivity).getString("TermsSettings"));
    mLine.setOnClickListener(view -> {
      mActivity.returnToOrAddFragment("TermsAndConditionsFragment", false, null, false, true, true, true, false);
      sentEventsToKasamba("Terms");
    });
    mLine=v.findViewById(R.id.tour_line);
    notifications = (TextView) v.findViewById(R.id.tour);
    notifications.setText(LingualManager.getInstance(mActivity).getString("TourSettings"));
    mLine.setOnClickListener(view -> {
      // The flag is written before the navigation call, so it is already stored when the
      // onboarding fragment is added.
      PrefsManager.getInstance(mActivity).setOnboardingFromSettings(true);
      mActivity.returnToOrAddFragment("NewOnboardingFragment", false, null, false, true, false,true, false);
      sentEventsToKasamba("Tour");
    });
    mLine=v.findViewById(R.id.feedback_line);
    notifications = (TextView) v.findViewById(R.id.feedback);
    notifications.setText(LingualManager.getInstance(mActivity).getString("FeedbackSettings"));
    mLine.setOnClickListener(view -> {
      mActivity.showFeedBackDialog();
    });
    if (getFragmentManager() != null) {
      navigationFragment = (NavigationDrawer) getFragmentManager().findFragmentById(R.id.navigation_drawer);
    }
    final View logoutButton=v.findViewById(R.id.logout);
    TextView title=(TextView) v.findViewById(R.id.logout_text);
    TextView userInfo=(TextView) v.findViewById(R.id.tv_user_info);
    TextView userEmailLbl=(TextView) v.findViewById(R.id.tv_user_email_lbl);
    TextView versionTv=(TextView) v.findViewById(R.id.tv_version);
    // Stays empty if mActivity or its PackageManager is null or the package lookup fails; the
    // version line is then hidden.
    String version ="";
    try {
      if(mActivity!=null&&mActivity.getPackageManager()!=null) {
        PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
        version = pInfo.versionName;
      }
    } catch (PackageManager.NameNotFoundException  exception) {
     // A failed lookup is only logged at error level, and the screen still builds.
     LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR,exception.getMessage(),false,LogglyManager.exceptionTag);
    }
    // An empty stored email hides both the label and the value. INVISIBLE keeps their space in the
    // layout.
    if(!PrefsManager.getInstance(mActivity).getUserEmail().isEmpty()){
      userEmailLbl.setVisibility(View.VISIBLE);
      userInfo.setVisibility(View.VISIBLE);
      userInfo.setText(PrefsManager.getInstance(mActivity).getUserEmail());
    }else{
      userEmailLbl.setVisibility(View.INVISIBLE);
      userInfo.setVisibility(View.INVISIBLE);
    }
    if(!version.isEmpty()) {
      versionTv.setVisibility(View.VISIBLE);
      // With versionName "2.1", the text is the text_version resource followed directly by "2.1";
      // no separator is added here.
      versionTv.setText(this.getResources().getString(R.string.text_version)+version);
    }else{
      versionTv.setVisibility(View.INVISIBLE);
    }
    title.setText(LingualManager.getInstance(mActivity).getString("LogoutSettings"));
    logoutButton.setOnClickListener(view -> {
      // The event is sent before the dialog opens, so it is recorded even if the user then
      // cancels.
      sentEventsToKasamba("Logout");
      AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
          .setTitle(LingualManager.getInstance(mActivity).getString("LogoutDialogTitleSettings"))
          .setMessage(LingualManager.getInstance(mActivity).getString("LogutWarningSettings"))
          .setCancelable(true)
          .setPositiveButton(LingualManager.getInstance(mActivity).getString("ReallyLogoutButtonSettings"),
              (dialog, id) -> {
                // Sign-out runs first, then navigation to registration when mActivity is not null;
                // after that the drawer switches to guest mode and marks item 0 as selected.
                ProfileManager.getInstance().signOut(null);
                Bundle bundle=new Bundle();
                bundle.putBoolean("showBack",false);
                if(mActivity!=null) {
                  mActivity.navigateToRegistrationPageOnSignOut();
                }
                navigationFragment.setGuest();
                navigationFragment.markAsSelected(0);
              })
          .setNegativeButton(LingualManager.getInstance(mActivity).getString("LogoutCancelButtonSettings"),
              (dialog, id) -> dialog.cancel());
      // The dialog is cancelable, so back or an outside tap dismisses it like the cancel button,
      // without signing out.
      builder.setIcon(R.mipmap.ic_launcher).show();
    });
    initToolbar(v);
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    OptimoveAnalytics.INSTANCE.reportScreenVisit(TAG, null);
    EventTrackingManager.getInstance().onSettingsLoaded();
  }

  public void sentEventsToKasamba(String eventName){
    // All row events pass through this single call with a row name such as "Terms" or "Logout".
    EventTrackingManager.getInstance().onSettingsItemClicked(eventName);

  }

  private void initToolbar(View view) {
    mToolbar = (TranscriptsToolbar)view.findViewById(R.id.tool_bar_settings);
    mToolbar.setTitle(LingualManager.getInstance(mActivity).getString("SettingsTitle"));
    mToolbar.setOnMenuClickListener(view12 -> mActivity.openDrawer());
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
