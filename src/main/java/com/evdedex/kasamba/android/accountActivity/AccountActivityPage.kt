/*
 * Screen contract for a paged account list that a presenter drives through loading, empty, error
 * and update states.
 */
package com.evdedex.kasamba.android.accountActivity

interface AccountActivityPage {
    val viewModel: AccountActivityViewModel

    fun showInitialProgressBar()
    fun showPageProgressBar()
    fun hideLoadingState()
    fun notifyItemListChanges()
    fun animateResults()
    fun showEmptyData()
    fun onConnectionError()
}
