/*
 * Connects a toggle sort row holder to its layout views. The constructor finds the title text and
 * the switch by id inside the row and stores them on the holder. unbind clears both holder fields
 * and its own reference.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evdedex.kasamba.android.R;

public class SortListAdapter$SortHolderWithToggle_ViewBinding implements Unbinder {
  private SortListAdapter.SortHolderWithToggle target;

  public SortListAdapter$SortHolderWithToggle_ViewBinding(SortListAdapter.SortHolderWithToggle target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.sort_title, "field 'title'", TextView.class);
    target.sortSwitch = Utils.findRequiredViewAsType(source, R.id.sort_swith, "field 'sortSwitch'", SwitchMaterial.class);
  }

  @Override
  public void unbind() {
    SortListAdapter.SortHolderWithToggle target = this.target;
    // A second call finds the reference already cleared and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.sortSwitch = null;
  }
}
