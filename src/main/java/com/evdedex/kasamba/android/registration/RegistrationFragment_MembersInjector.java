/*
 * Fills the two injected fields of a RegistrationFragment. injectMembers fetches a
 * ViewModelProvider.Factory and a TrackingEventsManager from their providers. It assigns them to
 * the fragment's fields in that order. The static inject methods each set one field from a value
 * already in hand, and create builds an injector from the two providers. Because fields are
 * assigned directly, they must stay visible to this package.
 */
package com.evdedex.kasamba.android.registration;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsProvider;

  public RegistrationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsProvider = trackingEventsProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsProvider) {
    return new RegistrationFragment_MembersInjector(viewModelFactoryProvider, trackingEventsProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    // Providers are queried on every call, so injecting the same fragment twice overwrites both
    // fields with whatever the providers return then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEvents(instance, trackingEventsProvider.get());
  }

  public static void injectViewModelFactory(RegistrationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingEvents(RegistrationFragment instance,
      TrackingEventsManager trackingEvents) {
    instance.trackingEvents = trackingEvents;
  }
}
