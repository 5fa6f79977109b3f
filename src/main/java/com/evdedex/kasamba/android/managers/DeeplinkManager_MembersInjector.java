/*
 * Gives a DeeplinkManager its TrackingEventsManager for Dagger. injectMembers asks the stored
 * provider for an instance and assigns it straight to the manager's field, so that field must be
 * visible within this package.
 */
package com.evdedex.kasamba.android.managers;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkManager_MembersInjector implements MembersInjector<DeeplinkManager> {
    private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

    public DeeplinkManager_MembersInjector(Provider<TrackingEventsManager> trackingEventsManagerProvider) {
        this.trackingEventsManagerProvider = trackingEventsManagerProvider;
    }

    public static MembersInjector<DeeplinkManager> create(Provider<TrackingEventsManager> provider) {
        return new DeeplinkManager_MembersInjector(provider);
    }

    @Override
    public void injectMembers(DeeplinkManager manager) {
        // Calls get() again on every injection; whether that yields a shared instance depends on
        // the provider's scope.
        injectTrackingEventsManager(manager, this.trackingEventsManagerProvider.get());
    }

    public static void injectTrackingEventsManager(DeeplinkManager manager, TrackingEventsManager trackingEventsManager) {
        manager.trackingEventsManager = trackingEventsManager;
    }
}
