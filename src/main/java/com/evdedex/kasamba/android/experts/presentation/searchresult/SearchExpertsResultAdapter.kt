/*
 * Backs a search-results list in which a header row showing the search word sits above one row per
 * expert, but only when there is at least one expert. The header takes adapter position 0, so
 * every expert row sits one position above its index in `expertList`; `getItem`,
 * `getPositionForExpert` and `updateExpertStatus` all apply that shift of one. Row creation
 * chooses a layout by view type, and binding fills the header before handing every row to the base
 * adapter. For experts available by chat or phone, the status views the base adapter set are then
 * overwritten with online styling and a call-to-action button.
 */
package com.evdedex.kasamba.android.experts.presentation.searchresult

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.experts.presentation.common.BaseExpertsAdapter
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.types.Advisor

import kotlinx.android.synthetic.main.search_header_item.view.*

const val HEADER_ITEM = 1

/**
 * `searchWord` is only read when a header row is bound, so a new value appears only after that row
 * is rebound.
 */
class SearchExpertsResultAdapter(var searchWord: String) : BaseExpertsAdapter() {

    /**
     * The header type applies only when the list is non-empty, which keeps it in step with
     * `getItemCount`; an empty list yields no rows at all.
     */
    override fun getItemViewType(position: Int): Int {
        if (expertList.isNotEmpty() && position == 0)
            return HEADER_ITEM

        return 0
    }

    /**
     * For example, 3 experts give 4 rows (header plus 3), while 0 experts give 0 rows, not a lone
     * header.
     */
    override fun getItemCount(): Int {
        if (expertList.isNotEmpty()) {
            return expertList.size + 1 //plus header
        }
        return expertList.size
    }

    /**
     * Converts an adapter position to a list index: position 3 reads `expertList[2]`. Position 0
     * is the header and has no list entry here.
     */
    override fun getItem(position: Int): AdviserJsonObject {
        return expertList[position - 1]
    }

    /**
     * Scans from position 1 so the header is skipped, and returns the adapter position, not the
     * list index, or -1 when no expert matches; an expert at list index 2 yields 3.
     */
    override fun getPositionForExpert(expertId: Int): Int =
            ((1 until itemCount).firstOrNull { position -> getItem(position).id == expertId }) ?: -1


    /**
     * Replaces the stored expert at list index `index-1` and refreshes only that row; an unknown
     * id leaves the list untouched.
     */
    override fun updateExpertStatus(adviser: AdviserJsonObject) {
        val index = getPositionForExpert(adviser.id)
        if (index != -1) {
            expertList[index-1] = adviser
            notifyItemChanged(index)
        }
    }
    /**
     * Handles only the two types `getItemViewType` returns: 0 for expert rows and `HEADER_ITEM`
     * for the header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_expert_line, parent, false)
                ExpertsViewHolder(view)
            }
            HEADER_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.search_header_item, parent, false)
                HeaderViewHolder(view)
            }
            else -> {
                throw IllegalArgumentException("Invalid View Type")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header's text is set here, before the call to the base adapter's binding.
        if (holder is HeaderViewHolder) {
            holder.itemView.tv_search_word.text = searchWord
        }

        super.onBindViewHolder(holder, position)
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The base adapter styles the status first, and this override then replaces that styling for
     * the three available states; any other status keeps what the base set.
     */
    override fun setExpertStatus(item: AdviserJsonObject, context: Context, expertViewData: ExpertViewData, position: Int) {
        super.setExpertStatus(item, context, expertViewData, position)

        val status = item.status

        when (status) {
            // The chat-capable states wire the button to `chatNowListener`, passing the item and
            // the position captured when the row was bound.
            Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal, Advisor.State.AVAILABLE_FOR_CHAT.ordinal -> {
                expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_state_image).setImageResource(R.drawable.online)

                expertViewData.tvExpertState.setTextColor(ContextCompat.getColor(context, R.color.avatar_state_online))
                expertViewData.tvExpertState.text = LingualManager.getInstance(context).getString("ExpertStatus_Online")
                expertViewData.tvExpertStateButton.setOnClickListener {
                    chatNowListener?.invoke(item, position)
                }
                expertViewData.tvExpertStateButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                expertViewData.tvExpertStateButton.setTextColor(Color.WHITE)
                expertViewData.tvExpertStateButton.text = LingualManager.getInstance(context).getString("CategoryPageChatC2A_chat")
                expertViewData.tvExpertStateButton.setBackgroundResource(R.drawable.advisor_button_online_background)

                val avatarImageStatus: ImageView = expertViewData.expertStatusLayout.findViewById(R.id.avatar_image)
                // Full opacity and an enabled button are set explicitly here, not assumed, so the
                // row's final look comes from this branch.
                avatarImageStatus.alpha = 1.0f
                expertViewData.tvExpertStateButton.isEnabled = true
            }
            // The phone-only state shows the same online label, but the button calls
            // `callNowListener` and uses the voice-call text and background.
            Advisor.State.AVAILABLE_FOR_PHONE.ordinal -> {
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

                val avatarImageStatus: ImageView = expertViewData.expertStatusLayout.findViewById(R.id.avatar_image)
                avatarImageStatus.alpha = 1.0f
                expertViewData.tvExpertStateButton.isEnabled = true
            }
        }
    }
}
