/*
 * Connects a SessionsViewHolder to the views of its row. The constructor looks up each of the
 * seven child views by id and assigns it to the matching holder field, failing when a view is
 * absent or of another type. Unbind clears those fields and the held target.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class SessionsAdapter$SessionsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SessionsAdapter.SessionsViewHolder target;

  @UiThread
  public SessionsAdapter$SessionsViewHolder_ViewBinding(SessionsAdapter.SessionsViewHolder target,
      View source) {
    this.target = target;

    // The quoted field text only appears in the error raised when the view with that id is missing
    // or has the wrong type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.session_icon, "field 'icon'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.session_date_time, "field 'date'", TextView.class);
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_advisor_name_or_call_number, "field 'sessionTitle'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.session_price, "field 'price'", TextView.class);
    target.specialLabel = Utils.findRequiredViewAsType(source, R.id.special_label, "field 'specialLabel'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.session_expert_avatar, "field 'avatar'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.row_session_layout, "field 'mLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionsAdapter.SessionsViewHolder target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.date = null;
    target.sessionTitle = null;
    target.price = null;
    target.specialLabel = null;
    target.avatar = null;
    target.mLayout = null;
  }
}
