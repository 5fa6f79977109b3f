/*
 * Lists account transactions in a RecyclerView, backed by a list supplied by the caller. Each
 * bound row shows a formatted date, the type, an amount and balance with the currency symbol
 * placed by sign, the card's last four digits and a card-brand icon. The holder gets its views
 * through ButterKnife binding.
 */
package com.evdedex.kasamba.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdedex.kasamba.android.R;
import com.evdedex.kasamba.android.accountActivity.TransactionDetails;
import com.evdedex.kasamba.android.managers.LingualManager;
import com.evdedex.kasamba.android.utils.DateConvertor;
import com.evdedex.kasamba.android.utils.Utility;

import java.text.DecimalFormat;
import java.util.List;

public class TransctionItemAdapter extends RecyclerView.Adapter<TransctionItemAdapter.TransactionItemViewHolder> {

    /**
     * Kept as the caller's list. addItem appends without notifying the adapter, so the caller must
     * notify for the new row to show.
     */
    private List<TransactionDetails> mTransactions;

    public TransctionItemAdapter(List<TransactionDetails> transactions) {
        mTransactions = transactions;
    }

    public void addItem(TransactionDetails transactionDetail) {
        mTransactions.add(transactionDetail);
    }

    // Takes as input a double and returns a string formatted on one decimal value.
    private String formatDecimal(double value) {
        // "#.#" keeps at most one decimal: 12.34 becomes "12.3" and 5.0 becomes "5".
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        return decimalFormat.format(value);
    }

    @Override
    public TransactionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_item_vh, parent, false);

        TransactionItemViewHolder viewHolder = new TransactionItemViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TransactionItemViewHolder holder, int position) {
        TransactionDetails transactionDetails = mTransactions.get(position);

        // Get The currency Symbol from Utility function
        String currency = Utility.getCurrencySymbolFromCode(transactionDetails.getCurrencySymbol());

        holder.mTransactionDate.setText(DateConvertor.formatYearFromEpoch(transactionDetails.getTransactionEpochTime()));
        holder.mTransactionType.setText(transactionDetails.getTransactionType());

        // Set the balance
        double balance = transactionDetails.getBalance();
        // The label text is looked up under the key "Balance", followed by a space.
        String balanceText = LingualManager.getInstance(holder.mTransactionBalance.getContext()).getString("Balance") + " ";

        // A negative value is printed with its minus sign first and the currency sign after it.
        if (balance < 0) {
            // With "$" as the symbol, -12.5 gives "Balance -12.5$" and 12.5 gives "Balance $12.5".
            balanceText += balance + currency;
            holder.mTransactionBalance.setText(balanceText);
        } else {
            // Format the balance to apply the currency sign before the value.
            balanceText += currency + balance;
            holder.mTransactionBalance.setText(balanceText);
        }

        double amount = transactionDetails.getTransactionAmount();
        // The double is printed with Double.toString, so 10 shows as "$10.0" and -5.5 as "-5.5$".
        if (amount < 0) {
            // Set the currency sign at the end of the amount
            holder.mTransactionAmmount.setText(amount + currency);
        } else {
            // Set the currency sign before the amount
            holder.mTransactionAmmount.setText(currency + amount);
        }

        String lastFourDigits = transactionDetails.getCreditCardFourDigit();
        String creditCardType = transactionDetails.getCreditCardType();

        holder.mCreditCardFourDigits.setText(lastFourDigits);

        // Reset to VISIBLE because a recycled holder may have been hidden by the default branch.
        holder.mCreditCardIcon.setVisibility(View.VISIBLE);
        // Names match case-sensitively: "visa" falls to the default branch and hides the icon.
        switch (creditCardType) {
            case "Discover":
                holder.mCreditCardIcon.setImageResource(R.drawable.discover);
                break;
            case "Visa":
                holder.mCreditCardIcon.setImageResource(R.drawable.visa);
                break;
            case "MasterCard":
                holder.mCreditCardIcon.setImageResource(R.drawable.master_card);
                break;
            case "AMEX":
                holder.mCreditCardIcon.setImageResource(R.drawable.amex);
                break;
            case "Diners":
                holder.mCreditCardIcon.setImageResource(R.drawable.diners);
                break;
            case "Paypal":
                holder.mCreditCardIcon.setImageResource(R.drawable.paypal);
                break;
            default:
                // if the credit card type shouldn't exist 'hide' the credit card image view from the user.
                holder.mCreditCardIcon.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return mTransactions.size();
    }

    /**
     * Fields are package-private so that the binding class can assign them.
     */
    public static class TransactionItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.transaction_date)
        TextView mTransactionDate;

        @BindView(R.id.transaction_type)
        TextView mTransactionType;

        @BindView(R.id.transaction_ammount)
        TextView mTransactionAmmount;

        @BindView(R.id.transaction_balance)
        TextView mTransactionBalance;

        @BindView(R.id.cc_last_four_digits)
        TextView mCreditCardFourDigits;

        @BindView(R.id.credit_card_icon)
        ImageView mCreditCardIcon;

        public TransactionItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the matching _ViewBinding class and
            // fails if a view is missing.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
