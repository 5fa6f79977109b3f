/*
 * Connects SettingsNotificationsFragment to its layout. The constructor looks up each required
 * view by id and casts it into the matching fragment field. For the six checkboxes, it also
 * installs a debouncing click listener that calls the matching handler, and keeps those views so
 * unbind can remove the listeners later. unbind nulls every bound field and then clears the
 * listeners; a second call throws, because target is already null.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

/**
 * One instance serves one bind; after unbind it cannot be used again.
 */
public class SettingsNotificationsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which lets a repeated unbind be detected.
   */
  private SettingsNotificationsFragment target;

  /**
   * The view… fields hold the clickable checkboxes so unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View view7f0901a4;

  private View view7f0901d3;

  private View view7f0901db;

  private View view7f0901d8;

  private View view7f0901d6;

  private View view7f090249;

  public SettingsNotificationsFragment_ViewBinding(final SettingsNotificationsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted text to name the field and
    // method in the message; castView then checks that the view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.follow_advisor_switch, "field 'mFollowAdvisorSwitch' and method 'onFollowClicked'");
    target.mFollowAdvisorSwitch = Utils.castView(view, R.id.follow_advisor_switch, "field 'mFollowAdvisorSwitch'", CheckBox.class);
    view7f0901a4 = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a double tap sends a single settings request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope_daily_push_toggle, "field 'mDailyHoroscopeSwitch' and method 'onDailyHoroscopeClick'");
    target.mDailyHoroscopeSwitch = Utils.castView(view, R.id.horoscope_daily_push_toggle, "field 'mDailyHoroscopeSwitch'", CheckBox.class);
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDailyHoroscopeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope_weekly_push_toggle, "field 'mWeeklyHoroscopeSwitch' and method 'onWeeklyHoroscopeClick'");
    target.mWeeklyHoroscopeSwitch = Utils.castView(view, R.id.horoscope_weekly_push_toggle, "field 'mWeeklyHoroscopeSwitch'", CheckBox.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeeklyHoroscopeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope_monthly_love_push_toggle, "field 'mMonthlyLoveSwitch' and method 'onMonthlyLoveHoroscopeClick'");
    target.mMonthlyLoveSwitch = Utils.castView(view, R.id.horoscope_monthly_love_push_toggle, "field 'mMonthlyLoveSwitch'", CheckBox.class);
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMonthlyLoveHoroscopeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.horoscope_monthly_career_push_toggle, "field 'mMonthlyCareerSwitch' and method 'onMonthlyCarrerHoroscopeClick'");
    target.mMonthlyCareerSwitch = Utils.castView(view, R.id.horoscope_monthly_career_push_toggle, "field 'mMonthlyCareerSwitch'", CheckBox.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMonthlyCarrerHoroscopeClick();
      }
    });
    // Views without click handlers are found and typed in one call, and no extra reference is kept
    // for them.
    target.mHoroscopeLayout = Utils.findRequiredViewAsType(source, R.id.horoscope_notifications, "field 'mHoroscopeLayout'", RelativeLayout.class);
    target.mHoroscopeDailyText = Utils.findRequiredViewAsType(source, R.id.horoscope_daily_push, "field 'mHoroscopeDailyText'", TextView.class);
    target.mHoroscopeWeeklyText = Utils.findRequiredViewAsType(source, R.id.horoscope_weekly_push, "field 'mHoroscopeWeeklyText'", TextView.class);
    target.mHoroscopeMonthlyLoveText = Utils.findRequiredViewAsType(source, R.id.horoscope_monthly_love_push, "field 'mHoroscopeMonthlyLoveText'", TextView.class);
    target.mHoroscopeMonthlyCarrerText = Utils.findRequiredViewAsType(source, R.id.horoscope_monthly_career_push, "field 'mHoroscopeMonthlyCarrerText'", TextView.class);
    target.mEmailSummaryLayout = Utils.findRequiredViewAsType(source, R.id.manage_enail_summary, "field 'mEmailSummaryLayout'", RelativeLayout.class);
    target.mEmailSummaryTextView = Utils.findRequiredViewAsType(source, R.id.manage_enail_summary_title, "field 'mEmailSummaryTextView'", TextView.class);
    // The email toggle is bound last, with the same debounced routing as the push toggles.
    view = Utils.findRequiredView(source, R.id.manage_enail_summary_toggle, "field 'mEmailSummaryCheckBox' and method 'onManageEmailSubscriptionClick'");
    target.mEmailSummaryCheckBox = Utils.castView(view, R.id.manage_enail_summary_toggle, "field 'mEmailSummaryCheckBox'", CheckBox.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageEmailSubscriptionClick();
      }
    });
  }

  /**
   * Takes and clears target first so a second call fails fast, then nulls the fragment's fields,
   * then removes listeners so the views no longer call back into the fragment.
   */
  @Override
  public void unbind() {
    SettingsNotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowAdvisorSwitch = null;
    target.mDailyHoroscopeSwitch = null;
    target.mWeeklyHoroscopeSwitch = null;
    target.mMonthlyLoveSwitch = null;
    target.mMonthlyCareerSwitch = null;
    target.mHoroscopeLayout = null;
    target.mHoroscopeDailyText = null;
    target.mHoroscopeWeeklyText = null;
    target.mHoroscopeMonthlyLoveText = null;
    target.mHoroscopeMonthlyCarrerText = null;
    target.mEmailSummaryLayout = null;
    target.mEmailSummaryTextView = null;
    target.mEmailSummaryCheckBox = null;

    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
  }
}
