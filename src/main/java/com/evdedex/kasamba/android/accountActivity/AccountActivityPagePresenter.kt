package com.evdedex.kasamba.android.accountActivity

abstract class AccountActivityPagePresenter {

    abstract var isLoading : Boolean
    abstract var isEndOfResults : Boolean
    abstract var mView : AccountActivityPage?
    abstract var itemCount: Int

    abstract fun fetchItemsFromServer()
    abstract fun fetchItemsFromDB()

    fun onViewAttached(view: AccountActivityPage) {
        mView = view
        fetchItemsFromServer()
        // The fetch is started first. The spinner choice depends on items already held.
        if (itemCount == 0) {
            mView?.showInitialProgressBar()
        } else {
            mView?.notifyItemListChanges()
        }
    }

    fun onDetachView() {
        mView = null
    }

    fun onScrollDown(firstVisibleItem: Int) {
        // Prefetch when the first visible item is half a batch before the end. For example, with
        // 40 items it fires at position 20. Any position at or past that point triggers it.
        if (!isLoading && !isEndOfResults && (firstVisibleItem >= itemCount - REQUEST_BATCH/2)) {
            mView?.showPageProgressBar()
            fetchItemsFromServer()
        }
    }

    fun onFetchError(emptyData: Boolean) {
        mView?.hideLoadingState()

        // An error replaces the list only when nothing is loaded.
        if (itemCount == 0) {
            if (emptyData)
                mView?.showEmptyData()
            else
                mView?.onConnectionError()
        }
    }

    companion object {
        const val REQUEST_BATCH = 40
    }
}
