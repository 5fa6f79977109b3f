/*
 * Binds the grid, toolbar and title label of the horoscope menu layout to HoroscopesMenuFragment's
 * fields by resource id, and clears them again in unbind, which throws on a second call. No click
 * listeners are set here, because the fragment handles grid taps itself.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.ui.toolbar.TranscriptsToolbar;
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView;

public class HoroscopesMenuFragment_ViewBinding implements Unbinder {
  private HoroscopesMenuFragment target;

  public HoroscopesMenuFragment_ViewBinding(HoroscopesMenuFragment target, View source) {
    this.target = target;

    target.menu = Utils.findRequiredViewAsType(source, R.id.menu_buttons_RV, "field 'menu'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.horoscopes_menu_tool_bar, "field 'mToolbar'", TranscriptsToolbar.class);
    target.menuTitle = Utils.findRequiredViewAsType(source, R.id.tv_horoscope_menu_lbl, "field 'menuTitle'", RobotoRegularTextView.class);
  }

  @Override
  public void unbind() {
    HoroscopesMenuFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu = null;
    target.mToolbar = null;
    target.menuTitle = null;
  }
}
