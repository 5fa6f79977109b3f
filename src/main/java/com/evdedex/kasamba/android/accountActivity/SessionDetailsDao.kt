package com.evdedex.kasamba.android.accountActivity

import com.evdedex.kasamba.android.types.SessionDetails
import io.reactivex.Maybe

interface SessionDetailsDao {
    /**
     * Maybe emits the stored list when subscribed. insert and deleteAll return nothing.
     */
    fun getAll(): Maybe<List<SessionDetails>>

    fun insert(sessionDetails: SessionDetails)

    fun deleteAll()
}
