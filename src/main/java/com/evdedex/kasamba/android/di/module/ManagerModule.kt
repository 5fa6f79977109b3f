/*
 * Contributes three tracking implementations to a Dagger set multibinding, so code injecting
 * Set<TrackingEvents> receives all of them and can fan each event out to every tracker.
 */
package com.evdedex.kasamba.android.di.module

import com.evdedex.kasamba.android.tracking.data.network.AppsFlyerTrackingManager
import com.evdedex.kasamba.android.tracking.data.network.LogglyTrackingManager
import com.evdedex.kasamba.android.tracking.data.network.NewrelicTrackingManager
import com.evdedex.kasamba.android.tracking.domain.TrackingEvents

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class ManagerModule {
    @Binds
    @IntoSet
    abstract fun bindAppsFlyerTrackingManager(appsFlyerTrackingManager: AppsFlyerTrackingManager): TrackingEvents

    @Binds
    @IntoSet
    abstract fun bindLogglyTrackingManager(logglyTrackingManager: LogglyTrackingManager): TrackingEvents

    @Binds
    @IntoSet
    abstract fun bindNewrelicTrackingManager(newrelicTrackingManager: NewrelicTrackingManager): TrackingEvents

}
