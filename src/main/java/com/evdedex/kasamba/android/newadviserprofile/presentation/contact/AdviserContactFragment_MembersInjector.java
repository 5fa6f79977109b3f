/*
 * Fills the two injected fields of an AdviserContactFragment: injectMembers pulls one value from
 * each held Provider and hands it to a static setter that writes the field directly. The static
 * setters can also be called on their own with ready values, skipping the providers.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation.contact;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviserContactFragment_MembersInjector implements MembersInjector<AdviserContactFragment> {
  /**
   * Read once per injectMembers call; whether it yields a new or a shared factory depends on the
   * Provider supplied.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public AdviserContactFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<AdviserContactFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new AdviserContactFragment_MembersInjector(viewModelFactoryProvider, trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(AdviserContactFragment instance) {
    // The fields are assigned directly, so they must stay non-private in the fragment. A null
    // provider throws NullPointerException only here, not in the constructor.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  public static void injectViewModelFactory(AdviserContactFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingEventsManager(AdviserContactFragment instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }
}
