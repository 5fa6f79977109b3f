/*
 * Holds wallet state for one screen: credit cards, balance, the auto-refill card and result
 * events. Each loader launches a main-thread coroutine that awaits a deferred repository response
 * and then writes LiveData. Construction loads cards and balance. A successful card load chains
 * into the auto-refill lookup, a successful refill change clears and reloads it, and a successful
 * top-up reloads the balance. All coroutines are children of one supervisor job, so one failing
 * does not cancel the rest, and clearing the view model cancels them together. Failures are logged
 * with an endpoint label.
 */
package com.evdedex.kasamba.android.mywallet.presentation.mywallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evdedex.kasamba.android.managers.EventTrackingManager
import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.mywallet.data.entity.request.BalanceRequest
import com.evdedex.kasamba.android.mywallet.data.entity.request.RefillData
import com.evdedex.kasamba.android.mywallet.data.entity.request.RefillRequest
import com.evdedex.kasamba.android.mywallet.data.entity.response.Balance
import com.evdedex.kasamba.android.mywallet.data.entity.response.CreditCard
import com.evdedex.kasamba.android.mywallet.presentation.model.AddFundsResponseIndicator
import com.evdedex.kasamba.android.mywallet.presentation.utils.SingleLiveEvent
import com.evdedex.kasamba.android.mywallet.repository.MyWalletRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MyWalletViewModel @Inject constructor(private val walletRepository: MyWalletRepository) :
    ViewModel() {

    /**
     * Each launch overwrites this, so it only references the newest coroutine; parentJob is what
     * reaches the earlier ones.
     */
    lateinit var job: Job
    private val parentJob = SupervisorJob()
    var creditCards = MutableLiveData<List<CreditCard>>()
    var balance = MutableLiveData<Balance>()
    var autoRefillCard = MutableLiveData<CreditCard?>()
    var fundsResponseIndicator = SingleLiveEvent<AddFundsResponseIndicator>()
    var refillResponseIndicator = SingleLiveEvent<Boolean>()
    var paypalMessageStatus = SingleLiveEvent<Int>()

    fun getCreditCards() {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val response = walletRepository.getCreditCards()
            if (response.await().isSuccessful) {
                // A null body writes null here rather than an empty list.
                creditCards.value = response.await().body()?.creditCards
                // The auto-refill lookup runs only after the card list loaded successfully.
                getAutoRefillStatus()
            } else {
                LogglyManager.getInstance()
                    .sendServerErrorResponse("Member/credit-cards: ", response.await().message())
            }
        }
    }

    fun getAutoRefillStatus() {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val response = walletRepository.getAutoRefillCard()
            if (response.await().isSuccessful) {
                val cards = response.await().body()?.creditCards
                // Only the first returned card is used, and an empty or null list leaves the
                // previous value in place.
                if (cards?.isNotEmpty() == true) {
                    autoRefillCard.value = cards[0]
                }
            } else {
                LogglyManager.getInstance()
                    .sendServerErrorResponse("Member/credit-cards: ", response.await().message())
            }
        }
    }

    fun addRefillInterval(cardId: Int, refillInterval: Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val response =
                walletRepository.updateCreditCards(cardId, RefillRequest(RefillData(refillInterval != 0, refillInterval)))
            if (response.await().isSuccessful) {
                // Cleared before the reload because the lookup never writes null, so an empty
                // result would otherwise keep showing the old card.
                autoRefillCard.value = null
                refillResponseIndicator.value = true
                getAutoRefillStatus()
            } else {
                LogglyManager.getInstance()
                    .sendServerErrorResponse("Member/credit-cards/{creditCardId}: ", response.await().message())
                refillResponseIndicator.value = false
            }
        }
    }

    fun addFunds(cardId: Int, amount: Float) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val response =
                walletRepository.addFunds(BalanceRequest(amount, cardId))
            if (response.await().isSuccessful) {
                EventTrackingManager.getInstance().onAddFundsSuccess()
                // getBalance starts its own coroutine and is not awaited, so the success event
                // below is posted before the new balance arrives.
                getBalance()
                fundsResponseIndicator.value = AddFundsResponseIndicator(true, amount)
            } else {
                LogglyManager.getInstance().sendServerErrorResponse("Member/balance: ", response.await().message())
                EventTrackingManager.getInstance().onAddFundsFail()
                fundsResponseIndicator.value = AddFundsResponseIndicator(false, amount)
            }
        }
    }

    fun getBalance() {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val response = walletRepository.getBalance()
            if (response.await().isSuccessful) {
                balance.value = response.await().body()
            } else {
                LogglyManager.getInstance()
                    .sendServerErrorResponse("Members/GetMemberBalance: ", response.await().message())
            }
        }
    }

    /**
     * Runs after the property initializers above, so parentJob and the LiveData fields exist
     * before any coroutine launches.
     */
    init {
        getCreditCards()
        getBalance()
    }

    override fun onCleared() {
        super.onCleared()
        // The lateinit check avoids an exception when the property was never assigned.
        if (::job.isInitialized) {
            job.cancel()
        }
        // Cancels every child coroutine, including those whose references in job were overwritten.
        parentJob.cancel()
    }
}
