/*
 * Drives the wallet screen, showing balance, coupon, stored cards and auto-refill status, all fed
 * by LiveData on MyWalletViewModel and observed with the view lifecycle. The card-list, balance
 * and refill-card observers redraw the refill section through setRefillOn, setRefillTurnedOff,
 * setRefillDisabled and removeRefillCard. Those helpers read the view model's current values, so
 * the final refill state depends on whether creditCards or autoRefillCard emits last. Results for
 * added funds, refill changes and PayPal deposits become custom toasts placed under the toolbar.
 * Navigation goes through mActivity.returnToOrAddFragment by fragment name, and the refill screen
 * receives the auto-refill card as Gson JSON.
 */
package com.evdedex.kasamba.android.mywallet.presentation.mywallet

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.accountActivity.CreditCardIconHelper
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.mywallet.data.entity.response.CreditCard
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.types.Advisor
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.toolbar.TranscriptsToolbar
import com.evdedex.kasamba.android.ui.types.RobotoBoldTextView
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.ui.types.TokenType
import com.evdedex.kasamba.android.utils.currencyFormat

import dagger.android.support.AndroidSupportInjection

import de.hdodenhof.circleimageview.CircleImageView

import javax.inject.Inject

import org.json.JSONObject

class MyWalletFragment : BaseFragment() {

    companion object {
        const val TAG = "MyWalletFragment"

        const val SCREEN_NAME = "My Wallet"
    }

    @Inject lateinit var trackingEvents: TrackingEventsManager
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, which happens in onViewCreated, after onAttach has injected the
     * factory; it is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MyWalletViewModel::class.java)
    }
    /**
     * Used only to prefix the deposited sum in the funds success toast; balances are formatted
     * through currencyFormat instead.
     */
    var currencySymbol = "$"

    private val payPalSuccess: String = "PayPal deposit successfully completed"
    private val payPalCancel: String = "PayPal deposit not completed"
    private val payPalFailed: String = "PayPal deposit failed to complete"
    /**
     * Shown for PayPal status 3, with the same text as status 2.
     */
    private val trsFailed: String = "PayPal deposit failed to complete"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the @Inject fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.my_wallet_main_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OptimoveAnalytics.reportScreenVisit(TAG)
        trackingEvents.walletPageWasLoaded()
        view.findViewById<TranscriptsToolbar>(R.id.wallet_tool_bar).apply {
            setTitle(getString(R.string.my_wallet))
            setOnMenuClickListener { mActivity.openDrawer() }
        }
        // Starts the refill row in its turned-off state before any data arrives; the observers
        // below overwrite it once cards or refill status load.
        setRefillTurnedOff()
        // Each non-null emission replaces both the layout manager and the adapter, so the list is
        // rebuilt rather than updated in place.
        viewModel.creditCards.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                view.findViewById<RecyclerView>(R.id.cards_list).apply {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    adapter = CreditCardAdapter(it)
                    // An empty card list leaves nothing to refill from, so refill is disabled. Any
                    // later emission with cards redraws refill from the current refill status.
                    if (it.isEmpty()) {
                        setRefillDisabled()
                    } else if (isRefillOn(viewModel.autoRefillCard.value)) setRefillOn() else setRefillTurnedOff()

                }

            }
        })
        // A couponBalance of 0 or below hides only the coupon title, and nothing here shows it
        // again. The total is formatted on every non-null emission.
        viewModel.balance.observe(viewLifecycleOwner, Observer { balance ->
            if (balance != null) {
                if (balance.couponBalance > 0) {
                    view.findViewById<TextView>(R.id.user_coupon).text = currencyFormat().format(balance.couponBalance)
                } else {
                    onZeroCoupon()
                }
                view.findViewById<TextView>(R.id.user_balance).text = currencyFormat().format(balance.totalBalance)
            }
        })
        // Refill counts as on when refill_data is missing, or when numberOfMinutes is non-zero and
        // isEnabled is true; the same rule as isRefillOn. For example, 30 minutes and enabled
        // calls setRefillOn, while 30 minutes and disabled, or 0 minutes, falls through to
        // removeRefillCard.
        viewModel.autoRefillCard.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.refill_data == null || it.refill_data!!.numberOfMinutes != 0) {
                    if (it.refill_data == null || it.refill_data!!.isEnabled) {
                        setRefillOn()
                        return@Observer
                    }
                }
                removeRefillCard()
            } else removeRefillCard()

        })
        // A success re-requests the balance, so the balance observer refreshes the totals. With
        // sum 20 the toast reads the first string, then "$20", then the second string.
        viewModel.fundsResponseIndicator.observe(viewLifecycleOwner, Observer { indicator ->
            if (indicator != null) {
                if (indicator.isSuccess) {
                    trackingEvents.addBalanceSucceeded()
                    viewModel.getBalance()
                    showToast(true,
                            "${activity?.getString(R.string.funds_success_part_1)} " +
                                    "$currencySymbol${indicator.sum} ${activity?.getString(R.string.funds_success_part_2)}")
                } else {
                    trackingEvents.addBalanceFailure()
                    showToast(false, "${activity?.getString(R.string.funds_error_part_1)}")
                }
            }
        })
        // A successful refill change re-queries the status, and the resulting autoRefillCard
        // emission redraws the refill section.
        viewModel.refillResponseIndicator.observe(viewLifecycleOwner, Observer { indicator ->
            if (indicator != null) {
                if (indicator) {
                    viewModel.getAutoRefillStatus()
                    showToast(true, getString(R.string.auto_refill_success))
                } else {
                    showToast(false, getString(R.string.auto_refill_failure))
                }
            }
        })
        // Only codes 0 to 3 produce a toast, with 0 as the single success; null or any other value
        // shows nothing.
        viewModel.paypalMessageStatus.observe(viewLifecycleOwner, Observer { paypalMessageStatus ->
            when (paypalMessageStatus) {
                0 -> {
                    showToast(true, payPalSuccess)
                }
                1 -> {
                    showToast(false, payPalCancel)
                }
                2 -> {
                    showToast(false, payPalFailed)
                }
                3 -> {
                    showToast(false, trsFailed)
                }
            }
        })
        view.findViewById<RobotoBoldTextView>(R.id.add_cc_btn).setOnClickListener {
            EventTrackingManager.getInstance().onAddCardCliked()
            mActivity.returnToOrAddFragment("AddCcFragment", false, null, false, true, false, true, false)
        }
        // Runs after the observers are registered, so the session banner and funds button are set
        // up whether or not data has loaded.
        setExpertSessionContext()
        setFundsEnabled()
    }

    private fun setExpertSessionContext() {
        // The banner appears only when an "advisor" string argument exists; it is parsed as JSON
        // into Advisor, and JSONObject throws JSONException on text that is not a JSON object.
        arguments?.getString("advisor")?.let {
            requireView().findViewById<ConstraintLayout>(R.id.session_context).visibility = View.VISIBLE
            val advisor = Advisor(JSONObject(it))
            Glide.with(mActivity)
                    .load(advisor.thumbnailImageUrl)
                    .centerCrop()
                    .into(requireView().findViewById<CircleImageView>(R.id.expert_icon))

            requireView().findViewById<TextView>(R.id.expert_name).text = advisor.name
            requireView().findViewById<TextView>(R.id.backTo).text = "Back to Reading with"
            requireView().findViewById<ConstraintLayout>(R.id.session_context).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("advisor", advisor.toString())
                // getBoolean yields false when "is_voice" is absent from the arguments.
                bundle.putBoolean("is_voice", arguments?.getBoolean("is_voice")!!)

                // Returns to the session screen with the advisor serialized back to a string for
                // the next screen to parse.
                mActivity.returnToOrAddFragment("HybridFunnel", false, bundle, false,
                        true, false, false, false)
            }
        }
    }

    /**
     * Sets the add-funds entry point to its active colour and icon and wires its click to the
     * add-funds screen.
     */
    private fun setFundsEnabled() {
        context?.let {
            requireView().findViewById<TextView>(R.id.add_funds_txt).setTextColor(ContextCompat.getColor(it, R.color.warm_purple))
        }
        requireView().findViewById<ImageView>(R.id.add_funds_icon).setImageResource(R.drawable.add_funds_icn)
        requireView().findViewById<TextView>(R.id.add_funds_txt).setOnClickListener {
            EventTrackingManager.getInstance().onAddFundsClicked()
            mActivity.returnToOrAddFragment("AddFundsFragment", false, null, false,
                    true, false, true, false)
        }
    }

    /**
     * The y offset is the toolbar's bottom edge, so the toast sits just beneath the toolbar.
     * isSuccess picks between the success and failure layouts, and when there is no activity no
     * view is inflated and nothing is shown.
     */
    private fun showToast(isSuccess: Boolean, text: String) {
        val toast = Toast(activity)
        val offset = requireView().findViewById<View>(R.id.wallet_tool_bar).bottom
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, offset)
        toast.duration = Toast.LENGTH_LONG
        val inflater = activity?.layoutInflater
        if (isSuccess) {
            val mView = inflater?.inflate(R.layout.cc_action_success_alert, null)
            if (mView != null) {
                mView.findViewById<TextView>(R.id.funds_success_txt).text = text
                toast.view = mView
                toast.show()
            }
        } else {
            val mView = inflater?.inflate(R.layout.cc_action_failure_alert, null)
            if (mView != null) {
                mView.findViewById<TextView>(R.id.funds_failure_txt).text = text
                toast.view = mView
                toast.show()
            }
        }
    }

    /**
     * Hides the coupon label when there is no positive coupon balance.
     */
    private fun onZeroCoupon() {
        requireView().findViewById<TextView>(R.id.coupon_title).visibility = View.GONE
    }

    /**
     * Hands the current auto-refill card to the refill screen as JSON; if no card has loaded, Gson
     * serializes null as the text "null".
     */
    private fun onRefillClick() {
        val bundle = Bundle()
        val card = viewModel.autoRefillCard.value
        bundle.putString("REFILL_CC", Gson().toJson(card))
        mActivity.returnToOrAddFragment("RefillFragment", false, bundle, false,
                true, false, true, false)
    }

    /**
     * Fills the refill row from the auto-refill card and its matching entry in the card list. The
     * interval text and the two visibility changes before the try always apply, even when the
     * lookup below fails.
     */
    private fun setRefillOn() {
        val card: CreditCard? = viewModel.autoRefillCard.value
        // With numberOfMinutes 30 this reads as the text_every string, then 30, then the minutes
        // string, joined by spaces. Without refill data it is empty.
        val intervalBase: String = card?.refill_data?.let { resources.getString(R.string.text_every) + " " + it.numberOfMinutes + " " + getString(R.string.minutes) } ?: ""
        requireView().findViewById<RobotoBoldTextView>(R.id.refill_interval).text = intervalBase
        requireView().findViewById<ImageView>(R.id.refill_cc_icon).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.refill_cc_last_digits).visibility = View.VISIBLE
        try {
            // Takes the first card whose id matches the refill card. A null list fails on !!, and
            // no match fails on [0]; both are caught below and logged, leaving the rest of the row
            // unchanged.
            val item = viewModel.creditCards.value!!.filter { it.id == card?.id }[0]
            requireView().findViewById<ImageView>(R.id.refill_icon).setImageResource(R.drawable.icn_have_refill)
            requireView().findViewById<RobotoRegularTextView>(R.id.refill_text).text = getString(R.string.refill_on)
            context?.let {
                requireView().findViewById<RobotoRegularTextView>(R.id.refill_text).setTextColor(ContextCompat.getColor(it, R.color.settings_text_color))
            }
            requireView().findViewById<RobotoRegularTextView>(R.id.edit_refill).visibility = View.VISIBLE
            requireView().findViewById<RobotoRegularTextView>(R.id.edit_refill).setOnClickListener {
                onRefillClick()
            }
            val imageId = CreditCardIconHelper.getCreditCardIconByType(item.creditCardType)
            requireView().findViewById<View>(R.id.include_card_info).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.refill_cc_last_digits).text = item.last_4_digits
            requireView().findViewById<RobotoBoldTextView>(R.id.refill_interval).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.cc_refills_dots).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.refill_icon).visibility = View.VISIBLE
            //google pay
            val isGooglePayEnabled = ConfigurationManager.getInstance().isGooglePayEnabled
            if (isGooglePayEnabled && item.tokenType != null &&
                    item.tokenType.equals(TokenType.GOOGLE_PAY.getType())) {
                requireView().findViewById<RobotoRegularTextView>(R.id.tv_credit_card_type).visibility = View.VISIBLE
                requireView().findViewById<RobotoRegularTextView>(R.id.tv_credit_card_type).text = item.creditCardType
                requireView().findViewById<ImageView>(R.id.refill_cc_icon).setImageResource(R.drawable.ic_google_pay)
            } else {
                // A non-positive id means the helper has no icon for this type, so the previous
                // image stays.
                if (imageId > 0) {
                    requireView().findViewById<ImageView>(R.id.refill_cc_icon).setImageResource(imageId)
                }
                requireView().findViewById<RobotoRegularTextView>(R.id.tv_credit_card_type).visibility = View.GONE
            }

        } catch (e: Exception) {
            // Any exception in the block above is reported at error level with its message instead
            // of being rethrown.
            LogglyManager.getInstance().crateLogglyObjAndReport(LogglyManager.LogLevel.ERROR, e.message, false, LogglyManager.exceptionTag)
        }
    }

    /**
     * Greys out the refill entry and removes its click handler; the label text is left as it was.
     */
    private fun setRefillDisabled() {
        requireView().findViewById<ImageView>(R.id.refill_icon).setImageResource(R.drawable.add_funds_icn_disabled)
        requireView().findViewById<RobotoRegularTextView>(R.id.refill_text).run {
            context?.let { ctx ->
                setTextColor(ContextCompat.getColor(ctx, R.color.disabled))
            }
            setOnClickListener(null)
        }
    }

    /**
     * Restores the tappable "turn on refill" label, its colour and icon, so tapping opens the
     * refill screen.
     */
    private fun setRefillTurnedOff() {
        requireView().findViewById<RobotoRegularTextView>(R.id.refill_text).run {
            text = getString(R.string.turn_on_refill)
            context?.let { ctx ->
                setTextColor(ContextCompat.getColor(ctx, R.color.warm_purple))
            }
            setOnClickListener { onRefillClick() }
        }
        requireView().findViewById<ImageView>(R.id.refill_icon).setImageResource(R.drawable.auto_refill_icn_copy_3)
    }

    /**
     * Hides the card details and interval, then falls back to the turned-off entry point, which is
     * disabled when there are no cards.
     */
    private fun removeRefillCard() {
        requireView().findViewById<View>(R.id.include_card_info).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.refill_cc_icon).visibility = View.GONE
        requireView().findViewById<RobotoBoldTextView>(R.id.refill_interval).visibility = View.GONE
        requireView().findViewById<RobotoRegularTextView>(R.id.edit_refill).visibility = View.GONE
        setRefillTurnedOff()
        // Disables refill only when the card list has loaded and is empty; a list that has not
        // loaded yet leaves the turned-off state.
        if (viewModel.creditCards.value?.isEmpty() == true) setRefillDisabled()
    }

    /**
     * A missing card is off; a card without refill_data counts as on; otherwise both a non-zero
     * interval and isEnabled are needed. For example, 15 minutes and enabled gives true, and 0
     * minutes gives false.
     */
    private fun isRefillOn(card: CreditCard?): Boolean {
        if (card == null) return false
        val data = card.refill_data ?: return true
        return data.numberOfMinutes != 0 && data.isEnabled
    }

    override fun getFragmentTag(): String = TAG

    override fun getTrackingScreenName(): String {
        return SCREEN_NAME
    }
}
