/*
 * Connects a check-mark sort row holder to its layout views. The constructor finds the title, the
 * check image and the clickable container by id inside the row and stores them on the holder.
 * unbind drops all three fields and its own reference.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class SortListAdapter$SortHolderWithV_ViewBinding implements Unbinder {
  private SortListAdapter.SortHolderWithV target;

  public SortListAdapter$SortHolderWithV_ViewBinding(SortListAdapter.SortHolderWithV target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.sort_title, "field 'title'", TextView.class);
    target.vBT = Utils.findRequiredViewAsType(source, R.id.v_bt, "field 'vBT'", ImageView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.sort_with_v_view, "field 'view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SortListAdapter.SortHolderWithV target = this.target;
    // Clearing the reference before the fields makes any repeated call fail here instead of
    // silently nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.vBT = null;
    target.view = null;
  }
}
