/*
 * Connects the header sort row holder to its title and Done text views by id. unbind nulls both
 * fields and refuses a second call.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class SortListAdapter$SortHolder_ViewBinding implements Unbinder {
  private SortListAdapter.SortHolder target;

  public SortListAdapter$SortHolder_ViewBinding(SortListAdapter.SortHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.sort_title, "field 'title'", TextView.class);
    target.doneBt = Utils.findRequiredViewAsType(source, R.id.sort_done_bt, "field 'doneBt'", TextView.class);
  }

  @Override
  public void unbind() {
    SortListAdapter.SortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.doneBt = null;
  }
}
