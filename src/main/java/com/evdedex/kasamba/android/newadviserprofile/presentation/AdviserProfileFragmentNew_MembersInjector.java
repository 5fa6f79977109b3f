/*
 * Dagger members injector that fills the viewModelFactory and trackingEventsManager fields of an
 * AdviserProfileFragmentNew. injectMembers pulls one value from each Provider and hands it to the
 * matching static setter. Each setter writes the field directly, so those fields must stay
 * non-private and visible from this package. The static inject methods can also be called on their
 * own with ready values.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviserProfileFragmentNew_MembersInjector implements MembersInjector<AdviserProfileFragmentNew> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

    public AdviserProfileFragmentNew_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<TrackingEventsManager> trackingEventsManagerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.trackingEventsManagerProvider = trackingEventsManagerProvider;
    }

    public static MembersInjector<AdviserProfileFragmentNew> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<TrackingEventsManager> trackingEventsManagerProvider) {
        return new AdviserProfileFragmentNew_MembersInjector(viewModelFactoryProvider, trackingEventsManagerProvider);
    }

    @Override
    public void injectMembers(AdviserProfileFragmentNew instance) {
        // Provider.get runs on every injectMembers call, so whether the fragment gets a shared or
        // a fresh instance depends on the binding's scope; the factory is always set before the
        // tracking manager.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
    }

    public static void injectViewModelFactory(AdviserProfileFragmentNew instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectTrackingEventsManager(AdviserProfileFragmentNew instance, TrackingEventsManager trackingEventsManager) {
        instance.trackingEventsManager = trackingEventsManager;
    }
}
