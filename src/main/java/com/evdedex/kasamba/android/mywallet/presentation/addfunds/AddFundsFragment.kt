/*
 * Runs the add-funds screen. The user picks one saved credit card from a list and types an amount;
 * submitting asks the wallet view model to add the funds and returns to the wallet screen. The
 * view model is fetched from the fragment tagged "MyWalletFragment", so the card list and the
 * funding call go through that screen's instance. The card list comes from the view model's live
 * data, first as its current value and then on each update. A text watcher on the amount field
 * gates the submit button, and a separate button opens the PayPal web view screen.
 */
package com.evdedex.kasamba.android.mywallet.presentation.addfunds

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.toolbar.AdvisorsToolbar
import com.evdedex.kasamba.android.ui.types.RobotoBoldEditText
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddFundsFragment : BaseFragment() {
    /**
     * Filled by AndroidSupportInjection in onAttach and used to fetch the shared
     * MyWalletViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var trackingEvents: TrackingEventsManager

    /**
     * Set in onViewCreated from the wallet fragment's scope, before any listener or observer below
     * reads it.
     */
    private lateinit var viewModel: MyWalletViewModel
    /**
     * Replaced on each card-list update, so the click handler reads selectedCardId from this field
     * at click time and never from an older adapter.
     */
    private lateinit var listAdapter: CreditCardChooserAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready for every later
        // lifecycle callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_funds, container, false)
    }

    fun initToolbar() {
        val toolbar: AdvisorsToolbar = requireView().findViewById(R.id.add_funds_tool_bar)
        toolbar.setTitle(getString(R.string.add_funds))
        toolbar.setOnBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        OptimoveAnalytics.reportScreenVisit(TAG)
        // The view model is shared with the wallet screen, which owns it
        mActivity.supportFragmentManager.findFragmentByTag("MyWalletFragment")?.let {
            viewModel = ViewModelProvider(it, viewModelFactory)[MyWalletViewModel::class.java]
        }
        trackingEvents.addBalancePageWasLoaded()
        initToolbar()

        requireView().findViewById<RecyclerView>(R.id.cc_list_funds).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            (viewModel.creditCards.value ?: emptyList()).let {
                listAdapter = CreditCardChooserAdapter(it, 0)
                adapter = listAdapter
            }
        }

        requireView().findViewById<TextView>(R.id.add_funds_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each adapter here starts with id 0, so the click does nothing until a card's
                // radio button has been checked.
                if (listAdapter.selectedCardId > 0) {
                    val amount = requireView().findViewById<RobotoBoldEditText>(R.id.amount_et).text.toString()
                    // An empty field does nothing; otherwise the text is converted with toFloat
                    // and sent with the chosen card id.
                    if (amount.isNotEmpty()) {
                        trackingEvents.addBalanceSubmitted()
                        EventTrackingManager.getInstance().onAddFundsAmount()
                        viewModel.addFunds(listAdapter.selectedCardId, amount.toFloat())
                        mActivity.returnToOrAddFragment("MyWalletFragment", false, null, true, false, true, false, false)
                    }
                }
            }
        })
        // Starts disabled, so an amount of at least 25 has to be typed before the button works.
        disableAddFundsBtn()

        requireView().findViewById<RobotoBoldEditText>(R.id.amount_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Empty text returns early and leaves the button in whatever state it had.
                if (p0.toString().isEmpty())
                    return
                try {
                    // For example "30" enables the button, "24.5" disables it, and "1.2.3" throws
                    // NumberFormatException and so also disables it.
                    if (p0.toString().toFloat() >= 25) {
                        enabledFundsBtn()
                    } else {
                        disableAddFundsBtn()
                    }
                } catch (e: NumberFormatException) {
                    disableAddFundsBtn();
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // A leading "0" or "." clears the whole field, so "05" or ".5" can't be entered.
                // Clearing fires the watcher again with empty text, which fails both checks here
                // and returns early in afterTextChanged.
                if (requireView().findViewById<RobotoBoldEditText>(R.id.amount_et).text.toString().startsWith("0") || requireView().findViewById<RobotoBoldEditText>(R.id.amount_et).text.toString().startsWith(".")) {
                    requireView().findViewById<RobotoBoldEditText>(R.id.amount_et).setText("")
                }
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.paypal_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mActivity.returnToOrAddFragment("PayPalWebViewFragment", false, null, true, true, false, true, false)
            }
        })

        viewModel.creditCards.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Each update builds a fresh adapter with selected id 0, so an earlier choice of
                // card is dropped.
                listAdapter = CreditCardChooserAdapter(it, 0)
                requireView().findViewById<RecyclerView>(R.id.cc_list_funds).adapter = listAdapter
                // The main layout is made visible only once the list holds at least one card; an
                // empty list leaves its visibility unchanged.
                if (it.isNotEmpty())
                    requireView().findViewById<ConstraintLayout>(R.id.main_layout).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Disabling also swaps in the greyed background, so the look and the enabled flag stay in
     * step.
     */
    fun disableAddFundsBtn() {
        requireView().findViewById<TextView>(R.id.add_funds_btn).apply {
            setBackgroundResource(R.drawable.update_cc_btn_bg_disabled)
            isEnabled = false
        }
    }

    fun enabledFundsBtn() {
        requireView().findViewById<TextView>(R.id.add_funds_btn).apply {
            setBackgroundResource(R.drawable.update_cc_btn_bg)
            isEnabled = true
        }
    }

    companion object {
        /**
         * Used both as the screen-visit name reported to OptimoveAnalytics and as this fragment's
         * tag.
         */
        const val TAG = "AddFundsFragment"
        const val SCREEN_NAME = "Add Funds"
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun getTrackingScreenName(): String {
        return SCREEN_NAME
    }
}
