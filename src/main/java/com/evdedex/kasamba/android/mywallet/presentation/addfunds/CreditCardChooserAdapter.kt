/*
 * Lists saved credit cards as rows, each with a radio button, and records the chosen card's id in
 * selectedCardId, which the caller reads back. Checking a row stores that card's id and rebinds
 * every row, so only the row whose id matches stays checked.
 */
package com.evdedex.kasamba.android.mywallet.presentation.addfunds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.mywallet.data.entity.response.CreditCard
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.CreditCardDetailsBinder

/**
 * The add-funds screen passes 0 here, so no row is checked unless a card has id 0.
 */
class CreditCardChooserAdapter(private val cardsList: List<CreditCard>, var selectedCardId: Int) : RecyclerView.Adapter<CreditCardChooserAdapter.CreditCardItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardItemViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cc_chooser, parent, false)
        return CreditCardItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: CreditCardItemViewHolder, position: Int) {
        val creditCard = cardsList[position]

        CreditCardDetailsBinder.bindDetails(holder, creditCard)
        // The old listener is removed before isChecked is set, so the programmatic check on a
        // recycled row doesn't change the selection.
        holder.itemView.findViewById<RadioButton>(R.id.cc_checkbox).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<RadioButton>(R.id.cc_checkbox).isChecked = creditCard.id == selectedCardId
        holder.itemView.findViewById<RadioButton>(R.id.cc_checkbox).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                selectedCardId = creditCard.id
                // The rows share no radio group, so every row is rebound to uncheck all rows but
                // the one chosen.
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int = cardsList.size

    class CreditCardItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
