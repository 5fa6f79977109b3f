/*
 * Shows a list of credit cards in a RecyclerView. Each card gets one wallet_credit_card_item row.
 * All field filling is handed to CreditCardDetailsBinder, and the item count and the binding both
 * read the same list by position.
 */
package com.evdedex.kasamba.android.mywallet.presentation.mywallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.mywallet.data.entity.response.CreditCard

class CreditCardAdapter(
    private val cardsList: List<CreditCard>
) : RecyclerView.Adapter<CreditCardAdapter.CreditCardItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardItemViewHolder {
        // The row is inflated with attachToRoot set to false because RecyclerView attaches the row
        // itself, while the parent still supplies the row's layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wallet_credit_card_item, parent, false)
        return CreditCardItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: CreditCardItemViewHolder, position: Int) {
        // The holder keeps no cached views, so the binder looks up every view by id each time a
        // row is bound.
        CreditCardDetailsBinder.bindDetails(holder, cardsList[position])
    }

    override fun getItemCount() = cardsList.size

    class CreditCardItemViewHolder (view: View) : RecyclerView.ViewHolder(view)
}
