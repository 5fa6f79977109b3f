/*
 * Connects AccountFragment's annotated view fields to the views of an inflated layout and clears
 * them again, in the form ButterKnife uses for the Unbinder returned by ButterKnife.bind. The
 * constructor looks up each id in the source view and assigns the result directly to the
 * fragment's fields, which is why those fields are not private. unbind nulls the same fields and
 * may run only once.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evdedex.kasamba.android.R;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.account_tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mTitle'", TextView.class);
    target.mHamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'mHamburger'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.balance_date, "field 'date'", TextView.class);
    target.couponBalanceTextView = Utils.findRequiredViewAsType(source, R.id.coupon_balance, "field 'couponBalanceTextView'", TextView.class);
    target.reservedBalanceTextView = Utils.findRequiredViewAsType(source, R.id.reserved_balance, "field 'reservedBalanceTextView'", TextView.class);
    target.totalBalanceTextView = Utils.findRequiredViewAsType(source, R.id.total_balance, "field 'totalBalanceTextView'", TextView.class);
    target.availableBalance = Utils.findRequiredViewAsType(source, R.id.avaialble_balance_title, "field 'availableBalance'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mNegativeBalanceAlert = Utils.findRequiredViewAsType(source, R.id.negative_balance_alert, "field 'mNegativeBalanceAlert'", ImageView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balance_layout, "field 'balanceLayout'", RelativeLayout.class);
    target.collapsingTollbar = Utils.findRequiredViewAsType(source, R.id.colapsibleToolBar_trans, "field 'collapsingTollbar'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // A second call fails here rather than clearing fields of a fragment this binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fourteen fields the constructor assigned, in the same order.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolBar = null;
    target.mTitle = null;
    target.mHamburger = null;
    target.date = null;
    target.couponBalanceTextView = null;
    target.reservedBalanceTextView = null;
    target.totalBalanceTextView = null;
    target.availableBalance = null;
    target.appBarLayout = null;
    target.mNegativeBalanceAlert = null;
    target.balanceLayout = null;
    target.collapsingTollbar = null;
  }
}
