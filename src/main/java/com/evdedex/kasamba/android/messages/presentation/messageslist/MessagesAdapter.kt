/*
 * Binds each MessageWithPromotion to an item_inbox_message view. The row shows the expert's
 * picture, loaded by Glide from a URL built from the expert id, the alias name, the text, the date
 * and, for an active promotion only, its value and time to expiry. New data is assigned through
 * the messagesList setter, which appends and then redraws every row. A tap reports the expert id
 * and promotion to openMessagesListener.
 */
package com.evdedex.kasamba.android.messages.presentation.messageslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.messages.domain.entity.MessageWithPromotion
import com.evdedex.kasamba.android.messages.domain.entity.Promotion
import com.evdedex.kasamba.android.messages.domain.entity.enum_.DiscountType
import com.evdedex.kasamba.android.messages.domain.entity.enum_.PromotionStatus
import com.evdedex.kasamba.android.promotion.getPromotionTimeExpiration
import com.evdedex.kasamba.android.utils.currencyFormat
import com.evdedex.kasamba.android.utils.getMessageDate

/**
 * Inbox rows, one per conversation; a tap opens the conversation with the expert's promotion.
 */
class MessagesAdapter : RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>() {

    /**
     * Pages arrive one at a time, so each assigned page is added after the rows already shown.
     */
    var messagesList: MutableList<MessageWithPromotion> = ArrayList()
        set(value) {
            // The setter appends and never replaces, so assigning the same page a second time
            // shows its rows twice.
            field.addAll(value)
            // This is a full refresh, so every visible row is bound again, not only the new ones.
            notifyDataSetChanged()
        }

    var openMessagesListener: ((expertId: Int, promotion: Promotion?) -> Unit)? = null

    override fun getItemCount(): Int = messagesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_message, parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messagesList[position]
        with(holder.itemView) {
            Glide.with(context).load(resources.getString(R.string.expert_image_url, message.expertId)).centerCrop()
                .into(findViewById<ImageView>(R.id.iv_expert_icon))
            findViewById<TextView>(R.id.tv_expert_name).text = message.aliasName
            findViewById<TextView>(R.id.tv_message_content).text = message.content
            findViewById<TextView>(R.id.tv_message_date).text = context.getMessageDate(message.createDate)
            val promotion = message.promotion
            val promotionView = findViewById<View>(R.id.ll_promotion)
            // Rows are recycled, so the GONE branch is needed. Without it, a row with no
            // promotion, or with a promotion that is not ACTIVE, would keep the block of an
            // earlier row.
            if (promotion != null && promotion.status == PromotionStatus.ACTIVE.status) {
                promotionView.visibility = View.VISIBLE
                // A percent discount uses the percentage format only when its amount is present.
                // Otherwise the fixed fee is shown as currency, or 0.0 if it is missing. For
                // example, a PERCENT_REDUCTION with a null percentage falls through to the price
                // format.
                findViewById<TextView>(R.id.tv_promotion_value).text =
                    if (promotion.discountType == DiscountType.PERCENT_REDUCTION.discountType && promotion.percentageDiscountAmount != null)
                        resources.getString(R.string.promotion_percentage_format, promotion.percentageDiscountAmount)
                    else resources.getString(R.string.promotion_price_format, currencyFormat().format(promotion.fixedFeeAmount ?: 0.0))
                findViewById<TextView>(R.id.tv_promotion_time).text = context.getPromotionTimeExpiration(promotion.expirationDate)
            } else {
                promotionView.visibility = View.GONE
            }
            // The promotion is passed on even when its block is hidden, for example when its
            // status is not active. Nothing happens while no listener is set.
            setOnClickListener { openMessagesListener?.invoke(message.expertId, message.promotion) }
        }
    }

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
