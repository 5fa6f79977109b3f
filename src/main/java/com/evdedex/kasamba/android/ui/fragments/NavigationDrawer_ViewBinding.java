/*
 * Binds the account-activity row of the NavigationDrawer layout to mAccountActivityTab and makes a
 * tap on it call onAccountActivityClicked, through ButterKnife's Unbinder contract. unbind nulls
 * the field and removes the listener, and it throws if called a second time.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class NavigationDrawer_ViewBinding implements Unbinder {
  private NavigationDrawer target;

  private View accountActivityClickView;

  public NavigationDrawer_ViewBinding(final NavigationDrawer target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.account_activityLL, "field 'mAccountActivityTab' and method 'onAccountActivityClicked'");
    target.mAccountActivityTab = Utils.castView(view, R.id.account_activityLL, "field 'mAccountActivityTab'", LinearLayout.class);
    // Kept here because unbind nulls the drawer's field first and still needs the view to detach
    // its listener.
    accountActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountActivityClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationDrawer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountActivityTab = null;

    // Detaching the listener drops its captured reference to the drawer, so the view no longer
    // keeps the drawer reachable.
    accountActivityClickView.setOnClickListener(null);
    accountActivityClickView = null;
  }
}
