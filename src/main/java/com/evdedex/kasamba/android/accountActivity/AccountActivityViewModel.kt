/*
 * Backs the account activity screen: a Room database handle, an Rx subscription container, and one
 * paging presenter each for sessions and transactions. Fragments call the attach and detach
 * methods. Session and transaction views are handed to their presenters, and the account view gets
 * the server balance. onCreate must run first to set up the database and a fresh container.
 * onCleared cancels the subscriptions, disposes the container and destroys the database instance.
 */
package com.evdedex.kasamba.android.accountActivity

import androidx.lifecycle.ViewModel
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.database.AppRoomDataBase
import com.evdedex.kasamba.android.network.NewNetworkManager
import com.evdedex.kasamba.android.ui.fragments.AccountFragment
import com.evdedex.kasamba.android.ui.fragments.SessionsFragment
import com.evdedex.kasamba.android.ui.fragments.TransactionsFragment
import com.evdedex.kasamba.android.utils.Utility
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AccountActivityViewModel : ViewModel() {
    var db: AppRoomDataBase? = null

    private var mView: AccountFragment? = null
    var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Empty until a balance arrives, then set from the balance's currency code.
     */
    var currencySymbol = ""

    /**
     * Both presenters live as long as this view model, so a fragment that is attached again reuses
     * the same presenter and its state.
     */
    var mSessionsPresenter = SessionPagePresenter()
    var mTransactionsPresenter = TransactionPagePresenter()

    fun onCreate() {
        // A new container is needed because a disposed CompositeDisposable disposes anything added
        // to it later.
        disposables = CompositeDisposable()
        val context = KasambaApplication.getAppContext()
        db = AppRoomDataBase.getInstance(context)
    }

    override fun onCleared() {
        super.onCleared()
        disposeAsyncOperations()
        disposables.dispose()
        AppRoomDataBase.destroyInstance()
    }

    fun disposeAsyncOperations() {
        // Cancels pending work; the container stays usable for a view created again without onCreate.
        if (disposables != null && !disposables.isDisposed) {
            disposables.clear()
        }
    }

    fun onAccountActivityViewAttached(view: AccountFragment) {
        mView = view
        // The header shows the balance the server holds now; without it the header is hidden
        disposables.add(NewNetworkManager.getInstance().coroutineKasClient.balance
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ balance ->
                currencySymbol = Utility.getCurrencySymbolFromCode(balance.currency)
                // The header is made visible before its fields are filled from the balance.
                mView?.showBalance()
                mView?.initBalanceFields(balance)
            }, { mView?.hideBalance() }))
    }

    fun deAttachView() {
        mView = null
    }

    fun onSessionViewAttached(view: SessionsFragment) {
        // The presenter starts a server fetch and shows either an initial progress bar (no items
        // yet) or the existing list.
        mSessionsPresenter.onViewAttached(view)
    }

    fun deAttachSessionView() {
        mSessionsPresenter.onDetachView()
    }

    fun onTransactionViewAttached(view: TransactionsFragment) {
        mTransactionsPresenter.onViewAttached(view)
    }

    fun onDeAttachTransactionView() {
        mTransactionsPresenter.onDetachView()
    }

    /**
     * Fetches both lists again from the server, transactions first, whichever tab is showing.
     */
    fun onRefreshButtonClick() {
        mTransactionsPresenter.fetchItemsFromServer()
        mSessionsPresenter.fetchItemsFromServer()
    }

}
