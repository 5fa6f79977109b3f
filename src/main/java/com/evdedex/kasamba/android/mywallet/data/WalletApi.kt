/*
 * Declares the wallet service's member endpoints for Retrofit: listing and updating credit cards,
 * adding funds to the balance, and reading the balance. Each call returns a Deferred Response,
 * which callers await and then check for success. The PUT calls return Void, so only their status
 * matters. Absolute URLs bypass any configured base URL.
 */
package com.evdedex.kasamba.android.mywallet.data

import com.evdedex.kasamba.android.mywallet.data.entity.request.BalanceRequest
import com.evdedex.kasamba.android.mywallet.data.entity.request.RefillRequest
import com.evdedex.kasamba.android.mywallet.data.entity.response.Balance
import com.evdedex.kasamba.android.mywallet.data.entity.response.CreditCardsListResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {
    /**
     * creditCardId fills the path segment, and the body carries the refill settings for that card.
     */
    @PUT("https://api.wallet-service.example/Member/credit-cards/{creditCardId}")
    fun updateCreditCards(
        @Path("creditCardId") creditCardId: Int,
        @Body refillRequest: RefillRequest
    ): Deferred<Response<Void>>

    /**
     * orderBy and filter are sent unchanged as the orderby and filter query parameters.
     */
    @GET("https://api.wallet-service.example/Member/credit-cards")
    fun getCreditCards(
        @Query("orderby") orderBy: String,
        @Query("filter") filter: String
    ): Deferred<Response<CreditCardsListResponse>>

    @PUT("https://api.wallet-service.example/Member/balance")
    fun addFunds(@Body balanceRequest: BalanceRequest): Deferred<Response<Void>>

    @POST("https://api.wallet-service.example/Member/Members/GetMemberBalance")
    fun getBalance(): Deferred<Response<Balance>>
}
