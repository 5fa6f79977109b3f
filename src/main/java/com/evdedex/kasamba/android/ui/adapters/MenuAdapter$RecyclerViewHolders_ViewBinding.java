/*
 * Binds a MenuAdapter.RecyclerViewHolders to its row by looking up the menu text and image views
 * through ButterKnife. The lookup throws if either view is missing or of the wrong type, and
 * unbind clears both fields.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class MenuAdapter$RecyclerViewHolders_ViewBinding implements Unbinder {
  private MenuAdapter.RecyclerViewHolders target;

  public MenuAdapter$RecyclerViewHolders_ViewBinding(MenuAdapter.RecyclerViewHolders target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.menu_button_txt, "field 'textView'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.menu_button_img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.RecyclerViewHolders target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.img = null;
  }
}
