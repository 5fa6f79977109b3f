/*
 * Feeds a RecyclerView one list: the user's own experts first, then, when both lists have entries,
 * a header row, the suggested experts and a footer row. With only own experts, just a footer
 * follows them. getItemCount, getItemViewType and getItem all derive row positions from the sizes
 * of expertList and the suggested list, so they must agree. onBindViewHolder wires the footer's
 * click to discoverMoreAdvisorsListener, and setExpertStatus restyles the status button for chat
 * and phone-only states.
 */
package com.evdedex.kasamba.android.experts.presentation.myexperts

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.experts.presentation.common.BaseExpertsAdapter
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.types.Advisor

/**
 * Each counts one extra non-data row in the position arithmetic: the header before the suggested
 * experts and the footer at the end.
 */
private const val SUGGESTED_HEADER_ITEM = 1
private const val FOOTER_ITEM = 1

class MyExpertsAdapter : BaseExpertsAdapter() {
    var discoverMoreAdvisorsListener: (() -> Unit)? = null
    private val suggestedList = ArrayList<AdviserJsonObject>()

    /**
     * Assigning appends the given items to the existing suggested ones and redraws everything;
     * reading returns the backing list itself, so changes made through it trigger no notify call.
     */
    var suggestedExpertList: MutableList<AdviserJsonObject>
        set(list) {
            suggestedList.addAll(list)
            notifyDataSetChanged()
        }
        get() {
            return suggestedList
        }

    override fun getItemViewType(position: Int): Int {
        // With 3 own and 2 suggested experts: rows 0–2 are own experts, row 3 the header, rows 4–5
        // suggested experts, row 6 the footer.
        if (suggestedExpertList.isNotEmpty() && expertList.isNotEmpty()) {
            if (position == (expertList.size + suggestedExpertList.size + SUGGESTED_HEADER_ITEM)) {
                // footer
                return 2
            }
            if (position == expertList.size) {
                return TYPE_SUGGESTED_HEADER
            }
        } else {
            // Without suggested experts the footer sits right after the own experts, e.g. row 3 of
            // 4 for three experts.
            if (expertList.isNotEmpty() && position == expertList.size) {
                // footer
                return 2
            }
        }

        return 0
    }

    override fun getItem(position: Int): AdviserJsonObject {
        // Positions past the header map into the suggested list by subtracting the own experts and
        // the header: with 3 own experts, position 4 gives suggested index 0.
        return if (position > expertList.size) {
            suggestedExpertList[position - expertList.size - SUGGESTED_HEADER_ITEM]
        } else {
            expertList[position]
        }
    }

    override fun getItemCount(): Int {
        // With no own experts the count is zero, so suggested experts are not shown either.
        return if (expertList.isNotEmpty()) {
            if (suggestedExpertList.isNotEmpty()) {
                expertList.size + suggestedExpertList.size + SUGGESTED_HEADER_ITEM + FOOTER_ITEM
            } else {
                expertList.size + FOOTER_ITEM
            }
        } else {
            expertList.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cases match the values getItemViewType returns; any other type throws.
        return when (viewType) {
            0 -> {
                val v1 = LayoutInflater.from(parent?.context).inflate(R.layout.item_expert_line, parent, false)
                return ExpertsViewHolder(v1)
            }
            TYPE_SUGGESTED_HEADER -> {
                val headerView = LayoutInflater.from(parent?.context).inflate(R.layout.my_advisors_suggested_header, parent, false)
                return HeaderViewHolder(headerView)
            }
            2 -> {
                val footerView = LayoutInflater.from(parent?.context).inflate(R.layout.my_advisors_footer, parent, false)
                return FooterViewHolder(footerView)
            }
            else -> throw IllegalArgumentException("Invalid View Type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the footer gets extra handling; its click does nothing while no listener is set.
        super.onBindViewHolder(holder, position)
        if (holder is FooterViewHolder) {
            holder.itemView.findViewById<LinearLayout>(R.id.footer_layout).setOnClickListener {
                discoverMoreAdvisorsListener?.invoke()
            }
        }
    }

    override fun setExpertStatus(
        item: AdviserJsonObject,
        context: Context,
        expertViewData: ExpertViewData,
        position: Int
    ) {
        // The base class styles the status first; the branches below restyle it only for the three
        // available states, leaving others as the base set them.
        super.setExpertStatus(item, context, expertViewData, position)
        // status holds an ordinal, so these checks depend on the declaration order of
        // Advisor.State.
        val expertState = item.status
        if (expertState == Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal ||
            expertState == Advisor.State.AVAILABLE_FOR_CHAT.ordinal){
            expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_state_image).setImageResource(R.drawable.online)
            expertViewData.tvExpertState.setTextColor(ContextCompat.getColor(context, R.color.avatar_state_online))
            expertViewData.tvExpertState.text = LingualManager.getInstance(context).getString("ExpertStatus_Online")

            expertViewData.tvExpertStateButton.setOnClickListener {
                chatNowListener?.invoke(item, position)
            }

            // Clearing the icon and re-enabling the button keep a recycled row from carrying over
            // a look set for another state.
            expertViewData.tvExpertStateButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            expertViewData.tvExpertStateButton.setTextColor(Color.WHITE)
            expertViewData.tvExpertStateButton.text =
                LingualManager.getInstance(context).getString("CategoryPageChatC2A_chat")
            expertViewData.tvExpertStateButton.setBackgroundResource(R.drawable.advisor_button_online_background)
            expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_image).alpha = 1f
            expertViewData.tvExpertStateButton.isEnabled = true
        } else if (expertState == Advisor.State.AVAILABLE_FOR_PHONE.ordinal){
            expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_state_image).setImageResource(R.drawable.online)
            expertViewData.tvExpertState.setTextColor(ContextCompat.getColor(context, R.color.avatar_state_online))
            expertViewData.tvExpertState.text = LingualManager.getInstance(context).getString("ExpertStatus_Online")

            expertViewData.tvExpertStateButton.setOnClickListener {
                callNowListener?.invoke(item, position)
            }

            expertViewData.tvExpertStateButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            expertViewData.tvExpertStateButton.setTextColor(Color.WHITE)
            expertViewData.tvExpertStateButton.text = context.resources.getString(R.string.voice_call_now)
            expertViewData.tvExpertStateButton.setBackgroundResource(R.drawable.advisor_button_online_voice)
            expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_image).alpha = 1f
            expertViewData.tvExpertStateButton.isEnabled = true
        }
    }
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Distinct from 0 (expert rows) and 2 (footer).
         */
        const val TYPE_SUGGESTED_HEADER = 3
    }
}
