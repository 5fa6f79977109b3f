/*
 * Declares the wallet operations callers await: the balance, the saved credit cards, the
 * auto-refill card, adding funds, and per-card refill settings. Each method returns a Deferred
 * HTTP Response, so callers check the status themselves before using any body.
 */
package com.evdedex.kasamba.android.mywallet.repository

import com.evdedex.kasamba.android.mywallet.data.entity.request.BalanceRequest
import com.evdedex.kasamba.android.mywallet.data.entity.request.RefillRequest
import com.evdedex.kasamba.android.mywallet.data.entity.response.Balance
import com.evdedex.kasamba.android.mywallet.data.entity.response.CreditCardsListResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response

interface MyWalletRepository {

    fun getBalance(): Deferred<Response<Balance>>
    fun getCreditCards(): Deferred<Response<CreditCardsListResponse>>
    fun getAutoRefillCard(): Deferred<Response<CreditCardsListResponse>>
    /**
     * The two write calls return Response<Void>, so only the status code tells whether the change
     * succeeded.
     */
    fun addFunds(balanceRequest: BalanceRequest): Deferred<Response<Void>>
    fun updateCreditCards(creditCardId: Int, refillRequest: RefillRequest): Deferred<Response<Void>>
}
