/*
 * Wires the tracking side of the graph. A TrackingEventsManager is built from every TrackingEvents
 * contribution that Dagger collects into a set, and that manager is passed into the OneSignal
 * notification-opened handler. Funnel tracking gets its own implementation over EventsApi and the
 * PrefsManager provided here, and none of the providers is scoped.
 */
package com.evdedex.kasamba.android.di.module

import android.content.Context

import com.evdedex.kasamba.android.managers.PrefsManager
import com.evdedex.kasamba.android.onesignal.OneSignalNotificationOpenedHandler
import com.evdedex.kasamba.android.tracking.data.EventsApi
import com.evdedex.kasamba.android.tracking.data.network.FunnelTrackingEventsImpl
import com.evdedex.kasamba.android.tracking.domain.FunnelTrackingEvents
import com.evdedex.kasamba.android.tracking.domain.TrackingEvents
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager
import com.onesignal.OneSignal

import dagger.Module
import dagger.Provides

@Module
class TrackingModule {
    @Provides
    fun provideTrackingManager(trackingEvents: Set<@JvmSuppressWildcards TrackingEvents>): TrackingEventsManager {
        return TrackingEventsManager(trackingEvents)
    }

    @Provides
    fun providesOneSignalNotificationOpenedHandler(trackingEventsManager: TrackingEventsManager): OneSignal.NotificationOpenedHandler {
        return OneSignalNotificationOpenedHandler(trackingEventsManager)
    }

    @Provides
    fun providesFunnelTrackingEvents(
        eventsApi: EventsApi,
        prefsManager: PrefsManager
    ): FunnelTrackingEvents {
        return FunnelTrackingEventsImpl(eventsApi, prefsManager)
    }

    @Provides
    fun providesPrefsManager(context: Context): PrefsManager {
        return PrefsManager.getInstance(context)
    }
}
