/*
 * Injects an AddFundsFragment with a TrackingEventsManager and a ViewModelProvider.Factory.
 * injectMembers resolves the tracking provider first, then the view model factory provider, and
 * assigns each value to the matching fragment field through a static setter. These fields receive
 * their values only here or through direct setter calls. Injection must therefore run before the
 * fragment uses either its tracking manager or its view model factory.
 */
package com.evdedex.kasamba.android.mywallet.presentation.addfunds;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFundsFragment_MembersInjector implements MembersInjector<AddFundsFragment> {
  private final Provider<TrackingEventsManager> trackingEventsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddFundsFragment_MembersInjector(Provider<TrackingEventsManager> trackingEventsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.trackingEventsProvider = trackingEventsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddFundsFragment> create(
      Provider<TrackingEventsManager> trackingEventsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddFundsFragment_MembersInjector(trackingEventsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddFundsFragment instance) {
    injectTrackingEvents(instance, trackingEventsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectTrackingEvents(AddFundsFragment instance,
      TrackingEventsManager trackingEvents) {
    instance.trackingEvents = trackingEvents;
  }

  public static void injectViewModelFactory(AddFundsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory is stored exactly as the provider returned it. This class never creates a view
    // model itself.
    instance.viewModelFactory = viewModelFactory;
  }
}
