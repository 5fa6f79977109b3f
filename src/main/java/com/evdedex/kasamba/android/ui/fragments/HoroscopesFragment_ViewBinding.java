/*
 * Connects the views of an inflated HoroscopesFragment layout to the fragment's fields and wires
 * four clickable views to fragment methods, using ButterKnife's Unbinder contract. The constructor
 * looks up each view by resource id in the source view and casts it to the field's type, failing
 * if it is absent. The four click views are also kept here so that unbind can detach their
 * listeners. unbind nulls every bound field on the fragment and removes the listeners; a second
 * call throws.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.ui.toolbar.TranscriptsToolbar;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class HoroscopesFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private HoroscopesFragment target;

  /**
   * Kept apart from target.leftBT because unbind nulls the fragment's fields before removing
   * listeners, so it needs its own reference to the view.
   */
  private View leftBTClickView;

  private View rightBTClickView;

  private View chatBTClickView;

  private View tryAginBTClickView;

  public HoroscopesFragment_ViewBinding(final HoroscopesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.picker, "field 'scrollView'", DiscreteScrollView.class);
    target.background_image = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'background_image'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    View view;
    // The view is looked up once as a plain View and then cast for the field, so the same object
    // serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.imageLeftBT, "field 'leftBT' and method 'moveToMonthlyLoveHoroscope'");
    target.leftBT = Utils.castView(view, R.id.imageLeftBT, "field 'leftBT'", ImageButton.class);
    leftBTClickView = view;
    // DebouncingOnClickListener ignores clicks that follow another one too quickly, so a fast
    // double tap calls moveToMonthlyLoveHoroscope only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToMonthlyLoveHoroscope();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageRightBT, "field 'rightBT' and method 'moveToMonthlyCarrerHoroscope'");
    target.rightBT = Utils.castView(view, R.id.imageRightBT, "field 'rightBT'", ImageButton.class);
    rightBTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moveToMonthlyCarrerHoroscope();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_button, "field 'chatBT' and method 'chatNow'");
    target.chatBT = Utils.castView(view, R.id.chat_button, "field 'chatBT'", TextView.class);
    chatBTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatNow();
      }
    });
    target.descriptionScrollView = Utils.findRequiredViewAsType(source, R.id.horoscope_desc, "field 'descriptionScrollView'", NestedScrollView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mBannerInList = Utils.findRequiredView(source, R.id.banner_in_list, "field 'mBannerInList'");
    // Tapping the retry button calls loadHoroscopesIfNeeded.
    view = Utils.findRequiredView(source, R.id.tryAginBT, "field 'tryAginBT' and method 'loadHoroscopesIfNeeded'");
    target.tryAginBT = Utils.castView(view, R.id.tryAginBT, "field 'tryAginBT'", TextView.class);
    tryAginBTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadHoroscopesIfNeeded();
      }
    });
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.horoscope_content = Utils.findRequiredViewAsType(source, R.id.horoscope_content, "field 'horoscope_content'", RelativeLayout.class);
    target.sub_title = Utils.findRequiredViewAsType(source, R.id.sub_titleTV, "field 'sub_title'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.horoscopes_tool_bar, "field 'mToolbar'", TranscriptsToolbar.class);
  }

  @Override
  public void unbind() {
    HoroscopesFragment target = this.target;
    // The first call clears target, so a repeated unbind throws here instead of writing to the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.background_image = null;
    target.mTabLayout = null;
    target.descriptionTV = null;
    target.titleTV = null;
    target.leftBT = null;
    target.rightBT = null;
    target.chatBT = null;
    target.descriptionScrollView = null;
    target.mBannerInList = null;
    target.tryAginBT = null;
    target.progress_bar = null;
    target.mAppBarLayout = null;
    target.horoscope_content = null;
    target.sub_title = null;
    target.mToolbar = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // fragment.
    leftBTClickView.setOnClickListener(null);
    leftBTClickView = null;
    rightBTClickView.setOnClickListener(null);
    rightBTClickView = null;
    chatBTClickView.setOnClickListener(null);
    chatBTClickView = null;
    tryAginBTClickView.setOnClickListener(null);
    tryAginBTClickView = null;
  }
}
