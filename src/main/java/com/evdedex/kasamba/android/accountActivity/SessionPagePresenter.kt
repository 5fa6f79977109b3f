/*
 * Loads the user's session history one page at a time from the network and, when the first page
 * cannot be fetched for lack of connectivity, from the local Room cache instead. Both paths end in
 * handleSessionList, which filters the rows, adds them to itemsList, tells the view and writes
 * network rows into the cache. isLoading, isEndOfResults and itemCount are shared by every path.
 * itemCount sets the start index of the next request, so it has to advance by the full batch size.
 */
package com.evdedex.kasamba.android.accountActivity

import com.evdedex.kasamba.android.network.NewNetworkManager
import com.evdedex.kasamba.android.network.NoConnectivityException
import com.evdedex.kasamba.android.types.SessionDetails
import com.evdedex.kasamba.android.types.SessionDetailsReponse
import com.evdedex.kasamba.android.utils.DateConvertor

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.ResourceMaybeObserver
import io.reactivex.schedulers.Schedulers

class SessionPagePresenter : AccountActivityPagePresenter() {

    override var isLoading = false
    override var isEndOfResults = false
    override var itemCount = 0
    override var mView: AccountActivityPage? = null

    /**
     * Holds the rows kept from every batch so far, from either source, in the order they arrived.
     */
    var itemsList: ArrayList<SessionDetails?>? = ArrayList()

    override fun fetchItemsFromServer() {
        isLoading = true
        // The start index is one-based: after 20 counted entries the next request begins at 21.
        // The work runs on the io scheduler and the callbacks run on the main thread.
        val request = NewNetworkManager.getInstance().getSessions(itemCount + 1, REQUEST_BATCH).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<SessionDetailsReponse>() {
            override fun onComplete() {
            }

            override fun onNext(t: SessionDetailsReponse) {
                // An empty collection is passed to onFetchError with true, while real failures
                // pass false.
                if (t.memberSessionDataCollection.isNotEmpty()) {
                    isEndOfResults = t.isEndOfResults
                    handleSessionList(t.memberSessionDataCollection, false)
                } else {
                    onFetchError(true)
                }
            }

            override fun onError(e: Throwable) {
                isLoading = false
                // Without connectivity on the first page the cached rows are shown instead of an error.
                if (e is NoConnectivityException && itemCount == 0) {
                    fetchItemsFromDB()
                } else onFetchError(false)
            }
        })
        // If mView is null the request still runs but is not added to any disposables.
        mView?.viewModel?.disposables?.add(request)
    }

    override fun fetchItemsFromDB() {
        if (mView != null) {
            mView!!.viewModel.disposables.add(mView!!.viewModel.db?.getSessionsDataDao()?.getAll()?.subscribeOn(Schedulers.io())?.map { list->
                list.sortedByDescending {
                    val date = DateConvertor.addCurrentYearToDateWithoutYear(it.eventTime)
                    DateConvertor.StringToDate(DateConvertor.dateWithYearPattern, date).time
                }
            }?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeWith(object : ResourceMaybeObserver<List<SessionDetails>>() {
                override fun onSuccess(t: List<SessionDetails>) {
                    // The cache is read as a whole, so no further page can follow it.
                    isEndOfResults = true
                    handleSessionList(t, true)
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    onFetchError(false)
                }
            })!!)
        } else {
            onFetchError(false)
        }
    }

    /**
     * fromDb decides whether times are reformatted, whether rows are written to the cache and
     * which flag an empty list passes to onFetchError.
     */
    fun handleSessionList(sessions: List<SessionDetails>, fromDb: Boolean) {
        isLoading = false
        mView?.hideLoadingState()

        var animate = false
        // Only the first batch shown, when nothing has been counted yet, triggers animateResults.
        if (itemCount == 0) {
            animate = true
        }

        if (sessions.isEmpty()) {
            if (fromDb) {
                onFetchError(false)
            } else {
                onFetchError(true)
            }
        } else {
            sessions.forEach {
                // Entries with a negative sessionType are dropped but still count toward
                // itemCount.
                if (it.sessionType > -1) {
                    if (it.expertName.equals(null)) {
                        it.expertName = ""
                    }
                    if (!fromDb) {
                        // Network times are reformatted before the insert below, so cached rows
                        // already hold the formatted string and must not be reformatted when read
                        // back.
                        it.eventTime = DateConvertor.formatDateString(it.eventTime)
                    }

                    itemsList?.add(it)

                    // inserting all items to DB
                    if (!fromDb && mView != null) {
                        // Each kept row is inserted on its own on the io scheduler, and the insert
                        // runs after itemsList is updated.
                        Completable.fromAction {
                            mView!!.viewModel.db!!.getSessionsDataDao().insert(it)
                        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(object : CompletableObserver {
                                override fun onSubscribe(d: Disposable) {

                                }

                                override fun onComplete() {

                                }

                                override fun onError(e: Throwable) {
                                }

                            })
                    }
                }
                // For example, a batch of 20 with 2 negative types adds 18 rows to itemsList,
                // raises itemCount by 20 and makes the next request start at 21.
                itemCount++
            }
            mView?.notifyItemListChanges()

            if (animate) {
                mView?.animateResults()
            }
        }
    }

}
