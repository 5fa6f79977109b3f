/*
 * Shows a scrolling list of advisers, one row each, and passes taps on a row back to the caller
 * through optional callback properties. The caller fills expertList, sets whichever listeners it
 * needs, and calls updateExpertStatus when one adviser changes. Each bind goes from
 * onBindViewHolder to ExpertsViewHolder.bind, which fills text, avatar, rating, price and sale
 * views, then calls setExpertStatus. setExpertStatus picks the status dot, label colour and which
 * of the chat, call or notify buttons show, and hands notify buttons to setNotifyStateCell. Rows
 * are reused, so every branch sets each view it touches both ways.
 */
package com.evdedex.kasamba.android.experts.presentation.categorypage

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.types.RobotoBoldTextView
import com.evdedex.kasamba.android.ui.types.RobotoMediumTextView
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.currencyFormat
import com.evdedex.kasamba.android.utils.getExpertRatingData
import com.evdedex.kasamba.android.utils.getNewExpertRatingData
import com.evdedex.kasamba.android.utils.reviewFormat
import com.evdedex.kasamba.android.utils.setStarsInView

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.math.roundToInt

class ExpertsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Assigning a list appends it to the current items
    var expertList: MutableList<AdviserJsonObject> = ArrayList()
        set(value) {
            // New items go after the rows already shown, which keep their positions.
            // notifyDataSetChanged rebinds every row, because no changed range is reported.
            field.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Each listener stays null until the caller sets it, and the safe-call invocations make a tap
     * do nothing while it is null. Listeners that take an Int get the row position captured when
     * that row was last bound.
     */
    var openAdvisorProfileListener: ((AdviserJsonObject, Int) -> Unit)? = null
    var subscribeListener: ((AdviserJsonObject) -> Unit)? = null
    var unsubscribeListener: ((AdviserJsonObject) -> Unit)? = null
    var callNowListener: ((AdviserJsonObject, Int) -> Unit)? = null
    var chatNowListener: ((AdviserJsonObject, Int) -> Unit)? = null
    var openCustomerReviewsListener: ((AdviserJsonObject) -> Unit)? = null

    /**
     * Every row uses the same layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ExpertsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_expert_line_new, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast skips binding for any holder that is not an ExpertsViewHolder.
        val expertViewHolder = holder as? ExpertsViewHolder
        expertViewHolder?.bind(getItem(position), position)
    }

    override fun getItemCount(): Int = expertList.size

    fun getItem(position: Int) = expertList[position]

    /**
     * Scans linearly and returns the index of the first adviser whose id matches, or -1 if none
     * does or the list is empty. For example, ids [7, 3, 3] with expertId 3 give 1.
     */
    fun getPositionForExpert(expertId: Int): Int {
        for (i in 0 until itemCount) {
            if (itemCount > 0 && getItem(i).id == expertId) {
                return i
            }
        }
        return -1
    }

    /**
     * Clearing the Glide target cancels a pending avatar load, so an image requested for an old
     * adviser is not drawn into a row reused for another.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ExpertsViewHolder)?.clearGlide()
        super.onViewRecycled(holder)
    }

    /**
     * Sets the button text from LingualManager and a click listener that calls subscribeListener
     * or unsubscribeListener, depending on isNotifyMe. An isNotifyMe value matching neither
     * ordinal leaves the text and listener as an earlier bind set them.
     */
    fun setNotifyStateCell(adviser: AdviserJsonObject, context: Context, tvExpertStateButton: RobotoBoldTextView){
        when(adviser.isNotifyMe){
            Advisor.Subscribe.NOT_SUBSCRIBED.ordinal -> {
                tvExpertStateButton.setOnClickListener {
                    subscribeListener?.invoke(adviser)
                }
                tvExpertStateButton.text = LingualManager.getInstance(context).getString("NotifyMeButtonNotRegistered")
            }

            Advisor.Subscribe.SUBSCRIBED.ordinal -> {
                tvExpertStateButton.setOnClickListener {
                    unsubscribeListener?.invoke(adviser)
                }
                tvExpertStateButton.text = LingualManager.getInstance(context).getString("NotifyMeButtonRegistered")
            }

        }
    }

    /**
     * Replaces the stored adviser with the same id and redraws only that row. An adviser whose id
     * is not in the list is ignored, and nothing is added.
     */
    fun updateExpertStatus(adviser: AdviserJsonObject) {
        val position = getPositionForExpert(adviser.id)
        if (position != -1) {
            expertList[position] = adviser
            notifyItemChanged(position)
        }
    }

    /**
     * Chooses a branch by comparing item.status with Advisor.State ordinals. Each branch sets the
     * dot image, label text and colour, avatar alpha and the visibility of all three buttons. A
     * status matching no branch changes none of these views.
     */
    fun setExpertStatus(item: AdviserJsonObject, context: Context, expertViewData: ExpertViewData, position: Int) {

        when(item.status) {
            Advisor.State.BUSY.ordinal -> {
                expertViewData.advisorStateImage.apply {
                    setImageResource(R.drawable.dot_busy)
                }
                expertViewData.tvExpertState.apply {
                    text = LingualManager.getInstance(context).getString("ExpertStatus_Busy")
                    setTextColor(ContextCompat.getColor(context, R.color.advisor_chat_and_call_bkg_color))
                }
                // avatarImage is nullable in ExpertViewData, so alpha is set through a safe call.
                expertViewData.avatarImage?.alpha = 1F
                expertViewData.tvChatBtn.visibility = View.GONE
                expertViewData.tvCallBtn.visibility = View.GONE
                expertViewData.tvNotifyBtn.visibility = View.VISIBLE
                setNotifyStateCell(item, context, expertViewData.tvNotifyBtn)
            }

            // Offline and suspended advisers share one look: the avatar drops to 30% opacity, and
            // only the notify button shows.
            Advisor.State.OFFLINE.ordinal, Advisor.State.SUSPENDED.ordinal -> {
                expertViewData.avatarImage?.alpha = 0.3F
                expertViewData.advisorStateImage.apply {
                    setImageResource(R.drawable.dot_offline)
                }
                expertViewData.tvExpertState.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.advisor_offline_color))
                    text = LingualManager.getInstance(context).getString("ExpertStatus_Offline")
                }
                expertViewData.tvChatBtn.visibility = View.GONE
                expertViewData.tvCallBtn.visibility = View.GONE
                expertViewData.tvNotifyBtn.visibility = View.VISIBLE
                setNotifyStateCell(item, context, expertViewData.tvNotifyBtn)
            }

            // Phone-only availability shows just the call button, so this branch sets no chat
            // listener.
            Advisor.State.AVAILABLE_FOR_PHONE.ordinal -> {
                expertViewData.advisorStateImage.apply {
                    setImageResource(R.drawable.dot_online)
                }
                expertViewData.tvExpertState.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.online_new_color))
                    text = LingualManager.getInstance(context).getString("ExpertStatus_Online")
                }
                expertViewData.avatarImage?.alpha = 1F
                expertViewData.tvChatBtn.visibility = View.GONE
                expertViewData.tvNotifyBtn.visibility = View.GONE
                expertViewData.tvCallBtn.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        callNowListener?.invoke(item, position)
                    }
                }
            }

            Advisor.State.AVAILABLE_FOR_CHAT.ordinal -> {
                expertViewData.advisorStateImage.apply {
                    setImageResource(R.drawable.dot_online)
                }
                expertViewData.tvExpertState.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.online_new_color))
                    text = LingualManager.getInstance(context).getString("ExpertStatus_Online")
                }
                expertViewData.avatarImage?.alpha = 1F
                expertViewData.tvChatBtn.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        chatNowListener?.invoke(item, position)
                    }
                }
                expertViewData.tvNotifyBtn.visibility = View.GONE
                expertViewData.tvCallBtn.visibility = View.GONE
            }

            // With both channels available, chat and call buttons both show, each with its own
            // listener, and notify is hidden.
            Advisor.State.AVAILABLE_FOR_CHAT_AND_PHONE.ordinal -> {
                expertViewData.advisorStateImage.apply {
                    setImageResource(R.drawable.dot_online)
                }
                expertViewData.tvExpertState.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.online_new_color))
                    text = LingualManager.getInstance(context).getString("ExpertStatus_Online")
                }
                expertViewData.avatarImage?.alpha = 1F
                expertViewData.tvChatBtn.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        chatNowListener?.invoke(item, position)
                    }
                }
                expertViewData.tvNotifyBtn.visibility = View.GONE
                expertViewData.tvCallBtn.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        callNowListener?.invoke(item, position)
                    }
                }
            }

        }
    }

    /**
     * An inner class, so bind can reach the adapter's listeners and setExpertStatus. Views are
     * looked up with findViewById on each bind, not cached.
     */
    inner class ExpertsViewHolder(view: View): RecyclerView.ViewHolder(view) {

        fun clearGlide() {
            Glide.with(itemView.context).clear(itemView.findViewById<CircleImageView>(R.id.avatar_image))
        }

        /**
         * Everything is rewritten on each call, including click listeners, so nothing from the
         * adviser a recycled row showed before stays on it.
         */
        fun bind(item: AdviserJsonObject, position: Int) {

            itemView.setOnClickListener {
                openAdvisorProfileListener?.invoke(item, position)
            }

            itemView.findViewById<RobotoRegularTextView>(R.id.tv_expert_name).setText(item.name)

            (item.description ?: "").let {
                // Descriptions longer than 120 characters are cut to the first 120, followed by
                // "..." and a bold coloured "read more" built as HTML. A 130-character text shows
                // 120 characters plus the suffix, while one of exactly 120 shows in full as plain
                // text. A null description shows as empty.
                if (it.length > 120) {
                    val firstWord = it.substring(0, 120)
                    val description = "$firstWord..."

                    // From API 24 the flag-taking Html.fromHtml is used, and older releases fall
                    // back to the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        itemView.findViewById<RobotoRegularTextView>(R.id.tv_expert_description).setText(Html.fromHtml(description + "<font color='#882788'><b>" + "read more" + "</b></font>", Html.FROM_HTML_MODE_LEGACY))
                    } else
                        itemView.findViewById<RobotoRegularTextView>(R.id.tv_expert_description).setText(Html.fromHtml(description + "<font color='#882788'><b>" + "read more" + "</b></font>"))

                } else
                    itemView.findViewById<RobotoRegularTextView>(R.id.tv_expert_description).setText(it)
            }

            itemView.findViewById<RobotoRegularTextView>(R.id.tv_reviews_label).setOnClickListener {
                openCustomerReviewsListener?.invoke(item)
            }

            // Glide shows default_user until the thumbnail loads, and the load is cleared again in
            // onViewRecycled.
            Glide.with(itemView.context)
                .load(item.thumbnailImageUrl)
                .circleCrop()
                .placeholder(R.drawable.default_user)
                .into(itemView.findViewById<CircleImageView>(R.id.avatar_image))

            // The first ExpertViewData field is passed as null, and the rest are this row's own
            // views.
            setExpertStatus(item, itemView.context,
                ExpertViewData(null, itemView.findViewById(R.id.tv_expert_state), itemView.findViewById(R.id.avatar_image),
                    itemView.findViewById(R.id.avatar_state_image), itemView.findViewById(R.id.itemExpertChatBtn),
                    itemView.findViewById(R.id.itemExpertCallBtn), itemView.findViewById(R.id.itemExpertNotifyBtn)), position)

            // Top-psychic rows show the badge and inset the avatar by this dimension on all four
            // sides. Other rows reset the padding to 0, so a reused row loses an inset left from
            // before.
            val pricePadding = itemView.resources.getDimensionPixelSize(R.dimen.adviser_price_margin_top)
            if (item.isTopPsychic == true) {
                itemView.findViewById<ImageView>(R.id.avatar_top_phsycic_image).visibility = View.VISIBLE
                itemView.findViewById<CircleImageView>(R.id.avatar_image).setPadding(pricePadding, pricePadding, pricePadding, pricePadding)
            } else {
                itemView.findViewById<ImageView>(R.id.avatar_top_phsycic_image).visibility = View.GONE
                itemView.findViewById<CircleImageView>(R.id.avatar_image).setPadding(0, 0, 0, 0)
            }

            // Advisers with no reviews get their stars from getNewExpertRatingData, and all others
            // from getExpertRatingData. Both fill the same included star layout.
            if(item.reviewsCount == 0) {
                setStarsInView(getNewExpertRatingData(item.averageRating, itemView.findViewById<View>(R.id.include_expert_stars_rating) as LinearLayout))
            } else {
                setStarsInView(getExpertRatingData(item.averageRating, itemView.findViewById<View>(R.id.include_expert_stars_rating) as LinearLayout))
            }

            (item.hasFreeMinutes ?: false).let { isFreeMin ->
                if (isFreeMin) {
                    itemView.findViewById<ImageView>(R.id.iv_free_minutes).visibility = View.VISIBLE
                    itemView.findViewById<RobotoMediumTextView>(R.id.tv_free_minutes).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_free_minutes).visibility = View.GONE
                    itemView.findViewById<RobotoMediumTextView>(R.id.tv_free_minutes).visibility = View.GONE
                }
            }

            // The discount is the share of the fee removed, rounded to a whole percent. For
            // example, fee 4.00 and sale fee 3.00 give a ratio of 0.75, then 75, so the label
            // shows "25% off". INVISIBLE rather than GONE keeps the label's space in the layout.
            if (item.hasPercentSale) {
                val priceMargin = item.onlineFeeAfterSale / item.onlineFee
                val saleInPercents = 100 - (priceMargin.times(100)).roundToInt()
                itemView.findViewById<RobotoMediumTextView>(R.id.tv_sale_percentages).visibility = View.VISIBLE
                itemView.findViewById<RobotoMediumTextView>(R.id.tv_sale_percentages).setText("$saleInPercents% off")
            } else {
                itemView.findViewById<RobotoMediumTextView>(R.id.tv_sale_percentages).visibility = View.INVISIBLE
            }

            // The struck-through old price shows only when the sale fee is below the full fee.
            // This test is separate from hasPercentSale, so either view can show without the
            // other.
            if(item.onlineFeeAfterSale < item.onlineFee) {
                itemView.findViewById<RobotoRegularTextView>(R.id.tv_expert_price_old).apply {
                    // Strike-through is added to the flags already on the paint.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = itemView.resources.getString(R.string.adviser_list_price_format, currencyFormat().format(item.onlineFee))
                    visibility = View.VISIBLE
                }
            } else {
                itemView.findViewById<RobotoRegularTextView>(R.id.tv_expert_price_old).visibility = View.INVISIBLE
            }

            // The current price always shows the after-sale fee, formatted by currencyFormat.
            itemView.findViewById<RobotoRegularTextView>(R.id.tv_expert_price).setText(currencyFormat().format(item.onlineFeeAfterSale))

            // The review count is formatted by reviewFormat and placed into the
            // adviser_review_count string resource.
            itemView.findViewById<RobotoRegularTextView>(R.id.tv_reviews).setText(
                itemView.resources.getString(
                    R.string.adviser_review_count,
                    item.reviewsCount.reviewFormat()
                )
            )

        }
    }

    /**
     * Carries one row's status-related views into setExpertStatus. It is built fresh on each bind
     * from findViewById results.
     */
    data class ExpertViewData(val expertStatusLayout: RelativeLayout?, val tvExpertState: TextView, val avatarImage: ImageView?,
                              val advisorStateImage: ImageView, val tvChatBtn: ConstraintLayout, val tvCallBtn: LinearLayout, val tvNotifyBtn: RobotoBoldTextView)
}
