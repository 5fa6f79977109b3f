/*
 * Connects TransctionItemAdapter.TransactionItemViewHolder to a row view. The constructor looks up
 * six views by id and assigns them to the holder's fields, and unbind clears those fields again.
 * unbind may be called only once per binding.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdedex.kasamba.android.R;

public class TransctionItemAdapter$TransactionItemViewHolder_ViewBinding implements Unbinder {
  private TransctionItemAdapter.TransactionItemViewHolder target;

  public TransctionItemAdapter$TransactionItemViewHolder_ViewBinding(
      TransctionItemAdapter.TransactionItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. A missing view throws
    // IllegalStateException naming the quoted field.
    target.mTransactionDate = Utils.findRequiredViewAsType(source, R.id.transaction_date, "field 'mTransactionDate'", TextView.class);
    target.mTransactionType = Utils.findRequiredViewAsType(source, R.id.transaction_type, "field 'mTransactionType'", TextView.class);
    target.mTransactionAmmount = Utils.findRequiredViewAsType(source, R.id.transaction_ammount, "field 'mTransactionAmmount'", TextView.class);
    target.mTransactionBalance = Utils.findRequiredViewAsType(source, R.id.transaction_balance, "field 'mTransactionBalance'", TextView.class);
    target.mCreditCardFourDigits = Utils.findRequiredViewAsType(source, R.id.cc_last_four_digits, "field 'mCreditCardFourDigits'", TextView.class);
    target.mCreditCardIcon = Utils.findRequiredViewAsType(source, R.id.credit_card_icon, "field 'mCreditCardIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransctionItemAdapter.TransactionItemViewHolder target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactionDate = null;
    target.mTransactionType = null;
    target.mTransactionAmmount = null;
    target.mTransactionBalance = null;
    target.mCreditCardFourDigits = null;
    target.mCreditCardIcon = null;
  }
}
