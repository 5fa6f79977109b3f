/*
 * Finds each view that TransactionsFragment declares with @BindView and assigns it to the matching
 * field, then clears those fields on unbind. The constructor fails as soon as any id is missing
 * from the inflated layout or points to a view of another type. unbind may run only once per
 * binding.
 */
package com.evdedex.kasamba.android.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class TransactionsFragment_ViewBinding implements Unbinder {
  private TransactionsFragment target;

  @UiThread
  public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted field description in
    // its message, when the id is absent or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactions_list, "field 'mRecyclerView'", RecyclerView.class);
    target.noTransactionLayout = Utils.findRequiredViewAsType(source, R.id.no_transaction, "field 'noTransactionLayout'", RelativeLayout.class);
    // mGradualProgress is bound to progress_page, and the field progress_page to main_progress.
    // These pairs must match the @BindView annotations in the fragment.
    target.mGradualProgress = Utils.findRequiredViewAsType(source, R.id.progress_page, "field 'mGradualProgress'", ProgressBar.class);
    target.mNotransactionsTxt = Utils.findRequiredViewAsType(source, R.id.no_transaction_found_txt, "field 'mNotransactionsTxt'", TextView.class);
    target.progress_page = Utils.findRequiredViewAsType(source, R.id.main_progress, "field 'progress_page'", ProgressBar.class);
    target.network_error_layout = Utils.findRequiredViewAsType(source, R.id.new_network_error_layout, "field 'network_error_layout'", LinearLayout.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.try_again, "field 'refreshButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionsFragment target = this.target;
    // Clearing target first makes a second call throw instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the destroyed view hierarchy.
    target.mRecyclerView = null;
    target.noTransactionLayout = null;
    target.mGradualProgress = null;
    target.mNotransactionsTxt = null;
    target.progress_page = null;
    target.network_error_layout = null;
    target.refreshButton = null;
  }
}
