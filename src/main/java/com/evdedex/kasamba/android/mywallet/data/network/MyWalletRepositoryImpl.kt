/*
 * Passes each wallet call straight to WalletApi and returns its result unchanged. No caching,
 * mapping or error handling happens here.
 */
package com.evdedex.kasamba.android.mywallet.data.network

import com.evdedex.kasamba.android.mywallet.data.WalletApi
import com.evdedex.kasamba.android.mywallet.data.entity.request.BalanceRequest
import com.evdedex.kasamba.android.mywallet.data.entity.request.RefillRequest
import com.evdedex.kasamba.android.mywallet.repository.MyWalletRepository

class MyWalletRepositoryImpl(val walletApi: WalletApi) : MyWalletRepository {
    /**
     * Both card queries use the same getCreditCards endpoint call. Here "transactions" fills the
     * first argument and the second is empty; getAutoRefillCard fills only the second.
     */
    override fun getCreditCards() =
        walletApi.getCreditCards("transactions", "")

    override fun getBalance() =
        walletApi.getBalance()

    override fun getAutoRefillCard() =
        walletApi.getCreditCards("", "refill")

    override fun updateCreditCards(creditCardId: Int, refillRequest: RefillRequest) =
        walletApi.updateCreditCards(creditCardId, refillRequest)

    override fun addFunds(balanceRequest: BalanceRequest) =
        walletApi.addFunds(balanceRequest)

}
