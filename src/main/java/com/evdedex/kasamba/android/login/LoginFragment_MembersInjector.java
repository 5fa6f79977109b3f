/*
 * Fills the two injectable fields of a LoginFragment: a ViewModelProvider.Factory and a
 * TrackingEventsManager. The injector keeps one Provider for each, and injectMembers asks both
 * providers for a value on every call and assigns the factory first, then the tracking manager.
 * The static inject methods assign a single field directly, so callers that already hold a value
 * can skip the providers. The fields are written directly, so LoginFragment must keep them
 * non-private.
 */
package com.evdedex.kasamba.android.login;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsProvider;

  public LoginFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsProvider = trackingEventsProvider;
  }

  /**
   * Static factory that does the same as the constructor; it holds the providers without calling
   * them, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsProvider) {
    return new LoginFragment_MembersInjector(viewModelFactoryProvider, trackingEventsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Calls each provider's get() at injection time, not at construction, so every injection uses
    // whatever value the provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEvents(instance, trackingEventsProvider.get());
  }

  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingEvents(LoginFragment instance,
      TrackingEventsManager trackingEvents) {
    instance.trackingEvents = trackingEvents;
  }
}
