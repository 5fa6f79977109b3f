/*
 * Connects SessionsFragment's bound fields to the views of its inflated layout and routes the
 * start-session button's clicks to startSession. The constructor finds each view by id and casts
 * it to the field's type, throwing at once if one is missing or has the wrong type. unbind clears
 * every field and the click listener, and it may run only once.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class SessionsFragment_ViewBinding implements Unbinder {
  private SessionsFragment target;

  private View startSessionButtonView;

  public SessionsFragment_ViewBinding(final SessionsFragment target, View source) {
    this.target = target;

    // Each description string goes into the exception message when the id is absent or the view
    // has another type.
    target.recyclerViewSessions = Utils.findRequiredViewAsType(source, R.id.recyclerViewSessions, "field 'recyclerViewSessions'", RecyclerView.class);
    target.progress_page = Utils.findRequiredViewAsType(source, R.id.progress_page, "field 'progress_page'", ProgressBar.class);
    target.main_progress = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'main_progress'", ProgressBar.class);
    target.emptyResView = Utils.findRequiredViewAsType(source, R.id.empty_res, "field 'emptyResView'", LinearLayout.class);
    View view;
    // The start-session view is looked up once and serves both the field and the click handler. It
    // is kept in startSessionButtonView so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.start_session_btn, "field 'startSessionButton' and method 'startSession'");
    target.startSessionButton = Utils.castView(view, R.id.start_session_btn, "field 'startSessionButton'", TextView.class);
    startSessionButtonView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls startSession once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSession();
      }
    });
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_transcript_title, "field 'emptyTitle'", TextView.class);
    target.emptySubtitle = Utils.findRequiredViewAsType(source, R.id.empty_transcript_body, "field 'emptySubtitle'", TextView.class);
    target.network_error_layout = Utils.findRequiredViewAsType(source, R.id.new_network_error_layout, "field 'network_error_layout'", LinearLayout.class);
    target.networkErrorTitel = Utils.findRequiredViewAsType(source, R.id.network_error_title, "field 'networkErrorTitel'", TextView.class);
    target.networkErrorSubtitel = Utils.findRequiredViewAsType(source, R.id.network_error_subtitle, "field 'networkErrorSubtitel'", TextView.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionsFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSessions = null;
    target.progress_page = null;
    target.main_progress = null;
    target.emptyResView = null;
    target.startSessionButton = null;
    target.emptyTitle = null;
    target.emptySubtitle = null;
    target.network_error_layout = null;
    target.networkErrorTitel = null;
    target.networkErrorSubtitel = null;
    target.refreshButton = null;

    // Removing the listener stops the button from holding the fragment after unbinding.
    startSessionButtonView.setOnClickListener(null);
    startSessionButtonView = null;
  }
}
