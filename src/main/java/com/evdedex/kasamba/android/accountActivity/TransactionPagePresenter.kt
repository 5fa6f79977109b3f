/*
 * Loads transaction history page by page for an account-activity view. Each server fetch passes
 * the current itemCount, appends the returned items to itemsList and also writes each item into
 * the local database. If the server call fails with NoConnectivityException, the presenter reads
 * the cached rows instead, newest first, and skips those already shown. Both paths update the same
 * isLoading, itemCount and isEndOfResults fields and call the view on the main thread.
 */
package com.evdedex.kasamba.android.accountActivity

import com.evdedex.kasamba.android.managers.LogglyManager
import com.evdedex.kasamba.android.network.NewNetworkManager
import com.evdedex.kasamba.android.network.NoConnectivityException

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.ResourceMaybeObserver
import io.reactivex.schedulers.Schedulers

class TransactionPagePresenter : AccountActivityPagePresenter() {

    var itemsList: ArrayList<TransactionDetails>? = arrayListOf()
    override var itemCount = 0
    override var isEndOfResults = false
    override var isLoading = false

    override fun fetchItemsFromServer() {

        // Marks a request as in flight; handleTransactionsResponse or onError clears it.
        isLoading = true
        val mView = mView ?: return
        // The request is kept in the view model's disposables, and itemCount is passed so that
        // each call depends on how many items are already loaded.
        mView.viewModel?.disposables?.add(NewNetworkManager.getInstance().getTransatcions(itemCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<TransactionReponse>() {

                override fun onComplete() = Unit

                override fun onError(e: Throwable) {
                    LogglyManager.getInstance().sendServerErrorResponse("Billing/Transactions/GetTransactionsData", e.message)
                    isLoading = false
                    this@TransactionPagePresenter.mView?.hideLoadingState()
                    // Only a connectivity failure falls back to the cache; any other error goes to
                    // onFetchError(false).
                    if (e is NoConnectivityException) fetchItemsFromDB()
                    else onFetchError(false)
                }

                override fun onNext(transactionResponse: TransactionReponse) {
                    if (transactionResponse.transactions.isEmpty()) {
                        onFetchError(true)
                        return
                    }
                    val transactionsList = transactionResponse.transactions
                    // Example: with 20 loaded, 10 returned and a total of 30, 30 >= 30, so no
                    // further page is expected.
                    isEndOfResults = (itemCount + transactionResponse.transactions.size) >= transactionResponse.totalTransactionsCount
                    handleTransactionsResponse(transactionsList, false)
                }

            }))

    }

    override fun fetchItemsFromDB() {

        mView?.viewModel?.disposables?.add(mView?.viewModel?.db?.getTransactionsDataDao()?.getAll()
                ?.subscribeOn(Schedulers.io())
                ?.map { it.sortedByDescending { it.transactionEpochTime } }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(object : ResourceMaybeObserver<List<TransactionDetails>>() {

                    override fun onComplete() = Unit

                    override fun onSuccess(t: List<TransactionDetails>) {
                        // The cache is read whole, so once it is used there is nothing more to
                        // page.
                        isEndOfResults = true
                        // Rows already shown are skipped; with 20 loaded and 25 cached, 5 are
                        // added.
                        handleTransactionsResponse(t.drop(itemCount), true)
                    }

                    override fun onError(e: Throwable) {
                        onFetchError(true)
                    }

                })!!)
    }

    private fun handleTransactionsResponse(transactionsList: List<TransactionDetails>, fromDb: Boolean) {
        isLoading = false
        mView?.hideLoadingState()
        if (transactionsList.isEmpty()) {
            // An empty cache result reports false, and an empty server list reports true.
            if (fromDb) onFetchError(false)
            else onFetchError(true)
            return
        }
        for (transaction in transactionsList) {
            itemsList?.add(transaction)
            itemCount++
            if (!fromDb) {
                // Each server item is written on the io scheduler in its own Completable, which
                // fills the cache that fetchItemsFromDB reads.
                Completable.fromAction { mView?.viewModel?.db?.getTransactionsDataDao()?.insert(transaction) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : CompletableObserver {
                        override fun onComplete() = Unit
                        override fun onSubscribe(d: Disposable) = Unit
                        override fun onError(e: Throwable) = Unit
                    })
            }
        }

        // The view is notified once, after the whole batch has been appended.
        mView?.notifyItemListChanges()
    }
    /**
     * While this is null, fetchItemsFromServer returns early and the other view calls do nothing.
     */
    override var mView:AccountActivityPage? = null
}
