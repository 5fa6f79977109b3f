/*
 * Shows experts as RecyclerView rows. An internal list of AdviserJsonObject feeds getItem and
 * getItemCount, and ExpertsViewHolder.bind fills each row with name, avatar, status, stars, free
 * minutes, price and review count. Taps go to nullable listener properties that the owner assigns.
 * Subclasses must supply onCreateViewHolder and may override the lookup, position and status
 * methods. Assigning expertList appends experts, while updateExpertStatus swaps one expert by id
 * and redraws only that row. Glide loads into the avatar on bind and is cleared when a row is
 * recycled.
 */
package com.evdedex.kasamba.android.experts.presentation.common

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.LingualManager
import com.evdedex.kasamba.android.newadviserprofile.model.AdviserJsonObject
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.currencyFormat
import com.evdedex.kasamba.android.utils.getExpertRatingData
import com.evdedex.kasamba.android.utils.getNewExpertRatingData
import com.evdedex.kasamba.android.utils.reviewFormat
import com.evdedex.kasamba.android.utils.setStarsInView

abstract class BaseExpertsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes. RecyclerView's default getItemViewType returns 0, which equals TYPE_ITEMS,
     * so without an override onCreateViewHolder receives TYPE_ITEMS for every row.
     */
    companion object {
        const val TYPE_ITEMS = 0
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
    }

    /**
     * The adapter owns this list. The expertList getter returns this same instance, so callers who
     * change it directly skip every notify call.
     */
    private val expertItems = mutableListOf<AdviserJsonObject>()


    /**
     * Each callback is nullable and is called with a safe call, so a tap does nothing until the
     * owner assigns a handler. Where there is an Int argument, it is the adapter position captured
     * at bind time.
     */
    var subscribeListener: ((AdviserJsonObject) -> Unit)? = null
    var unsubscribeListener: ((AdviserJsonObject) -> Unit)? = null
    var chatNowListener: ((AdviserJsonObject, Int) -> Unit)? = null
    var openAdvisorProfileListener: ((AdviserJsonObject, Int) -> Unit)? = null
    var openCustomerReviewsListener: ((AdviserJsonObject) -> Unit)? = null
    var callNowListener: ((AdviserJsonObject, Int) -> Unit)? = null


    /**
     * Only ExpertsViewHolder rows are filled here. Any other holder type a subclass creates is
     * left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExpertsViewHolder -> holder.bind(getItem(position), position)
        }
    }

    /**
     * The default maps the adapter position straight to a list index, and an out-of-range position
     * throws. Because the method is open, an override changes what both bind and
     * getPositionForExpert see.
     */
    open fun getItem(position: Int): AdviserJsonObject {
        return expertList[position]
    }

    // Setting the list appends the given experts to the current ones
    var expertList: MutableList<AdviserJsonObject>
        get() = expertItems
        set(value) {
            // Appends rather than replaces: setting [a, b] and then [c] leaves [a, b, c]. Every
            // row is then redrawn.
            expertItems.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Counts experts only.
     */
    override fun getItemCount(): Int {
        return expertList.size
    }

    /**
     * A linear scan through getItem and itemCount, so overrides of either apply. For duplicate ids
     * the first match wins, and an empty list or an unknown id gives -1.
     */
    open fun getPositionForExpert(expertId: Int): Int {
        var foundPosition: Int? = null
        for (i in 0 until itemCount) {
            if (itemCount > 0) {
                val expert = getItem(i)
                if (expert.id == expertId) {
                    foundPosition = i
                    break
                }
            }
        }

        return foundPosition ?: -1
    }

    /**
     * Clearing cancels any pending Glide load, so a reused view does not later receive the image
     * requested for another expert.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ExpertsViewHolder -> holder.clearGlide()
        }
        super.onViewRecycled(holder)
    }

    inner class ExpertsViewHolder (v: View) : RecyclerView.ViewHolder(v) {
        fun clearGlide() {
            // This looks up the same avatar view that bind loads into, so that the right request
            // is cleared.
            val expertIcon = itemView.findViewById<RelativeLayout>(R.id.include_expert_icon)
            val advisorThumbnail = expertIcon.findViewById<ImageView>(R.id.avatar_image)
            Glide.with(itemView.context).clear(advisorThumbnail)
        }

        fun bind(item: AdviserJsonObject, position: Int) {
            itemView.apply {

                // The position passed is the one given when this row was bound.
                setOnClickListener {
                    openAdvisorProfileListener?.invoke(item,position)
                }

                findViewById<RobotoRegularTextView>(R.id.tv_expert_name).text = item.name
                findViewById<RobotoRegularTextView>(R.id.tv_expert_description).text = item.description
                findViewById<RobotoRegularTextView>(R.id.tv_reviews_label).setOnClickListener { openCustomerReviewsListener?.invoke(item) }
                //expert avatar
                val expertIcon = itemView.findViewById<RelativeLayout>(R.id.include_expert_icon)
                val advisorThumbnail = expertIcon.findViewById<ImageView>(R.id.avatar_image)

                // Shows default_user, cropped to a circle, until the thumbnail arrives.
                Glide.with(context).load(item.thumbnailImageUrl)
                        .circleCrop()
                        .placeholder(R.drawable.default_user)
                        .into(advisorThumbnail)

                //expert state
                val tvExpertState = findViewById<TextView>(R.id.tv_expert_state)
                val tvExpertStateButton = findViewById<RobotoRegularTextView>(R.id.tv_expert_state_button)
                // Status drawing is delegated to the open setExpertStatus, so subclasses can
                // change it per row.
                setExpertStatus(item,context, ExpertViewData(expertIcon,tvExpertState,tvExpertStateButton),position)

                //expert stars
                if (item.reviewsCount == 0) {
                    // Experts with zero reviews use the new-expert rating helper; all others use
                    // the regular one. Both receive averageRating and the stars include.
                    getNewExpertRatingData(item.averageRating, findViewById(R.id.include_expert_stars_rating)).apply {
                        setStarsInView(this)
                    }
                } else {
                    getExpertRatingData(item.averageRating, findViewById(R.id.include_expert_stars_rating)).apply {
                        setStarsInView(this)
                    }
                }
                // When hasFreeMinutes is null, the free-minutes views are hidden.
                (item.hasFreeMinutes ?: false).let { hasFreeMinutes ->
                    if (hasFreeMinutes) {
                        findViewById<ImageView>(R.id.iv_free_minutes).visibility = View.VISIBLE
                        findViewById<RobotoRegularTextView>(R.id.tv_free_minutes).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.iv_free_minutes).visibility = View.GONE
                        findViewById<RobotoRegularTextView>(R.id.tv_free_minutes).visibility = View.GONE
                    }
                }

                // A lower sale fee switches to the discount layout. For example, onlineFee 3.99
                // and onlineFeeAfterSale 2.99 show the old price struck through plus 2.99, while
                // equal fees show one plain price. Both branches set both visibilities because a
                // recycled row keeps the previous state. INVISIBLE keeps the hidden layout's
                // space.
                if(item.onlineFee > item.onlineFeeAfterSale) {
                    findViewById<LinearLayout>(R.id.ll_expert_price).visibility = View.INVISIBLE
                    findViewById<LinearLayout>(R.id.ll_expert_price_discount).visibility = View.VISIBLE
                    // Strike-through is added to the flags already on the paint.
                    findViewById<RobotoRegularTextView>(R.id.tv_expert_price_old).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                    findViewById<RobotoRegularTextView>(R.id.tv_expert_price_old).text = context.resources.getString(R.string.adviser_list_price_format,currencyFormat().format(item.onlineFee))
                    findViewById<RobotoRegularTextView>(R.id.tv_expert_price_discount).text = currencyFormat().format(item.onlineFeeAfterSale)
                } else {
                    findViewById<LinearLayout>(R.id.ll_expert_price).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_expert_price_discount).visibility = View.INVISIBLE
                    findViewById<RobotoRegularTextView>(R.id.tv_expert_price).text = currencyFormat().format(item.onlineFee)
                }
                // The review count is formatted by reviewFormat and placed into the
                // adviser_review_count string.
                findViewById<RobotoRegularTextView>(R.id.tv_reviews).text = context.resources.getString(R.string.adviser_review_count, item.reviewsCount.reviewFormat())

            }
        }
    }

    /**
     * Chooses subscribe or unsubscribe by comparing isNotifyMe with the enum ordinals. Any other
     * value leaves the click listener, icon and text from the row's previous bind. Text colour and
     * background are set in every case.
     */
    protected fun setNotifyStateCell(adviser : AdviserJsonObject,context : Context, tvExpertStateButton: RobotoRegularTextView) {
        when (adviser.isNotifyMe) {
            Advisor.Subscribe.NOT_SUBSCRIBED.ordinal -> {
                tvExpertStateButton.apply {
                    setOnClickListener {subscribeListener?.invoke(adviser)}
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.notify, 0)
                    text = LingualManager.getInstance(context).getString("NotifyMeButtonNotRegistered")
                }
            }

            Advisor.Subscribe.SUBSCRIBED.ordinal -> {
                tvExpertStateButton.apply {
                    setOnClickListener {unsubscribeListener?.invoke(adviser)}

                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.notidy_on, 0)
                    text = LingualManager.getInstance(context).getString("NotifyMeButtonRegistered")
                }
            }
        }
        tvExpertStateButton.setTextColor(ContextCompat.getColor(context, R.color.main_color_purple))
        tvExpertStateButton.setBackgroundResource(R.drawable.advisor_button_notify_off_background)
    }

    open fun updateExpertStatus(adviser: AdviserJsonObject) {
        // Replaces the expert by id and redraws just that row. An id not in the list changes
        // nothing.
        val expertPosition = getPositionForExpert(adviser.id)
        if (expertPosition != -1) {
                expertItems[expertPosition] = adviser
                notifyItemChanged(expertPosition)
        }
    }


    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) :  RecyclerView.ViewHolder

    /**
     * BUSY restores full avatar opacity and shows the busy icon. OFFLINE and SUSPENDED dim the
     * avatar to 0.3 and enable the button. For any other status nothing is set here, so a reused
     * row keeps what its earlier expert showed.
     */
    open fun setExpertStatus(expert: AdviserJsonObject, context: Context, expertViewData: ExpertViewData, position: Int) {
        val status = expert.status
        when {
            status == Advisor.State.BUSY.ordinal -> {
                // These views live inside the avatar include passed in as expertStatusLayout.
                expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_state_image).setImageResource(R.drawable.busy)
                expertViewData.tvExpertState.text = LingualManager.getInstance(context).getString("ExpertStatus_Busy")
                expertViewData.tvExpertState.setTextColor(ContextCompat.getColor(context, R.color.avatar_state_busy))
                // expert avatar
                val expertThumbnail = expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_image)
                expertThumbnail.alpha = 1f
                // Busy experts also get the notify button, the same as offline ones.
                setNotifyStateCell(expert,context,expertViewData.tvExpertStateButton)
            }
            status == Advisor.State.OFFLINE.ordinal || status == Advisor.State.SUSPENDED.ordinal -> {
                setNotifyStateCell(expert,context,expertViewData.tvExpertStateButton)
                val expertAvatar = expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_image)
                expertAvatar.alpha = 0.3f
                expertViewData.expertStatusLayout.findViewById<ImageView>(R.id.avatar_state_image).setImageResource(R.drawable.offline)
                expertViewData.tvExpertState.setTextColor(ContextCompat.getColor(context, R.color.avatar_state_away))
                expertViewData.tvExpertState.text = LingualManager.getInstance(context).getString("ExpertStatus_Offline")
                expertViewData.tvExpertStateButton.isEnabled = true
            }
        }
    }

    /**
     * Carries the views that setExpertStatus needs. expertStatusLayout is the avatar include,
     * which holds both avatar_image and avatar_state_image.
     */
    data class ExpertViewData(val expertStatusLayout: RelativeLayout, val tvExpertState: TextView, val tvExpertStateButton: RobotoRegularTextView)

}
