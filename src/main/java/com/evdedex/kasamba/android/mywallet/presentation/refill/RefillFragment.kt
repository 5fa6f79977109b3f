/*
 * Lets the user pick a credit card and an auto-refill interval, then saves the choice through the
 * wallet's shared view model. onAttach injects the view model factory. onViewCreated decodes the
 * current refill card from the JSON arguments, takes the MyWalletViewModel owned by
 * MyWalletFragment, fills the card list and builds interval labels from the refill_interval
 * resource array. The interval dialog and the update button share selectedRefillIntervalIndex. The
 * update button tracks the change, calls addRefillInterval and returns to MyWalletFragment.
 */
package com.evdedex.kasamba.android.mywallet.presentation.refill

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.OptimoveAnalytics
import com.evdedex.kasamba.android.mywallet.data.entity.response.CreditCard
import com.evdedex.kasamba.android.mywallet.presentation.addfunds.CreditCardChooserAdapter
import com.evdedex.kasamba.android.mywallet.presentation.mywallet.MyWalletViewModel
import com.evdedex.kasamba.android.ui.fragments.BaseFragment
import com.evdedex.kasamba.android.ui.toolbar.AdvisorsToolbar

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.math.max

class RefillFragment : BaseFragment() {
    private lateinit var listAdapter: CreditCardChooserAdapter
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MyWalletViewModel
    /**
     * The card that currently has auto-refill, or null when none was passed. It decides which
     * tracking event the update button fires.
     */
    private var autoRefillCard: CreditCard? = null
    /**
     * This is a position in the refill_interval array, not a number of minutes. It is set when the
     * view is created and by the dialog, and read by the update button.
     */
    var selectedRefillIntervalIndex = 0

    override fun getFragmentTag() = TAG
    override fun getTrackingScreenName(): String {return SCREEN_NAME}

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before onViewCreated
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.refill_layout, container, false)
        return view
    }

    /**
     * Sets the title and routes the toolbar's back button to the activity's back handling.
     */
    fun initToolbar() {
        val toolbar = requireView().findViewById<AdvisorsToolbar>(R.id.refill_tool_bar)
        toolbar.setTitle(getString(R.string.auto_refill))
        toolbar.setOnBackClickListener(View.OnClickListener {
            activity?.onBackPressed()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        OptimoveAnalytics.reportScreenVisit(TAG)
        initToolbar()
        val gson = Gson()
        // Gson returns null when the REFILL_CC argument is missing, which means no card has
        // auto-refill yet.
        val creditCard = gson.fromJson(
                arguments?.getString(REFILL_CC),
                CreditCard::class.java
        )
        autoRefillCard = creditCard
        // This shares MyWalletFragment's view model instance, so the card list and the saved
        // refill belong to the wallet screen. viewModel is assigned only when that fragment is
        // found, and every later use assumes it was.
        val fragment: Fragment? = mActivity.supportFragmentManager.findFragmentByTag("MyWalletFragment")
        if (fragment != null) {
            viewModel =
                ViewModelProvider(fragment, viewModelFactory).get(MyWalletViewModel::class.java)
        }
        requireView().findViewById<RecyclerView>(R.id.cc_list).layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL,
                false
        )
        val cardId = creditCard?.id ?: -1
        // creditCards must already hold a value here, or the !! throws. cardId falls back to -1
        // when no refill card was passed.
        listAdapter = CreditCardChooserAdapter(viewModel.creditCards.value!!, cardId)
        requireView().findViewById<RecyclerView>(R.id.cc_list).adapter = listAdapter

        val refillIntervalsInMinutes = resources.getIntArray(
                R.array.refill_interval
        )
        // When there is a card, its refill_data must be non-null. Without a card, the current
        // interval counts as 0 minutes.
        val currentRefillIntervalInMinutes = if (creditCard != null) {
            creditCard.refill_data!!.numberOfMinutes
        } else 0
        // indexOf gives -1 for a value not in the array, and max clamps that to 0. For example,
        // with an array of 0, 30, 60, a stored 45 selects index 0 and a stored 60 selects index 2.
        selectedRefillIntervalIndex = max(
                0,
                refillIntervalsInMinutes.indexOf(currentRefillIntervalInMinutes)
        )
        // Labels keep the array's order, so a dialog position maps straight back to the same array
        // index. 0 is shown with the Off string; any other value is shown as the number, a space
        // and the minutes string, so 30 becomes "30 minutes".
        val refillIntervalListChoices = mutableListOf<String>()
        for (index in refillIntervalsInMinutes.indices) {
            val interval = refillIntervalsInMinutes[index]
            if (interval == 0) {
                refillIntervalListChoices.add(resources.getString(R.string.Off))
            } else {
                refillIntervalListChoices.add(interval.toString() + " " + activity?.getString(R.string.minutes))
            }
        }
        requireView().findViewById<TextView>(R.id.choice_text).text = refillIntervalListChoices[selectedRefillIntervalIndex]
        // The dialog opens with the current index checked. Picking an entry closes the dialog,
        // updates the label and stores the new index for the update button.
        requireView().findViewById<ConstraintLayout>(R.id.refill_interval_choice).setOnClickListener {
            AlertDialog.Builder(activity, R.style.DialogTheme)
                    .setTitle(resources.getString(R.string.refill_time))
                    .setSingleChoiceItems(
                            refillIntervalListChoices.toTypedArray(),
                            selectedRefillIntervalIndex)
                    { dialog, which ->
                        dialog.dismiss()
                        requireView().findViewById<TextView>(R.id.choice_text).text = refillIntervalListChoices[which]
                        selectedRefillIntervalIndex = which
                    }
                    .show()
        }

        requireView().findViewById<TextView>(R.id.update_refill_interval).setOnClickListener {
            // Reads the array again and turns the stored index back into minutes.
            val newInterval = resources.getIntArray(R.array.refill_interval)[selectedRefillIntervalIndex]
            // Without an existing refill card, the change is tracked as turning refill on,
            // whatever the interval. With a card, 0 counts as turning it off and any other value
            // as a change.
            if (autoRefillCard == null) {
                EventTrackingManager.getInstance().onRefillTurnedOn(newInterval)
            } else if (newInterval == 0) {
                EventTrackingManager.getInstance().onRefillTurnedOff()
            } else  {
                EventTrackingManager.getInstance().onChangeRefillAmount(newInterval)
            }
            // The card saved is the one selected in the list adapter, which may differ from the
            // card that had auto-refill. After saving, the screen returns to MyWalletFragment.
            viewModel.addRefillInterval(listAdapter.selectedCardId, newInterval)
            mActivity.returnToOrAddFragment("MyWalletFragment", false, null, true, false, true,
                    false, false)
        }
    }

    companion object {
        const val TAG = "RefillFragment"
        const val SCREEN_NAME = "Auto Refill Settings"
        const val REFILL_CC = "REFILL_CC"
    }
}
