/*
 * Dagger members injector for AdviserProfileFragment, built by create from two Providers. On
 * injectMembers it takes a view model factory and a TrackingEventsManager from them and assigns
 * both straight to the fragment's fields through static helpers. Those fields therefore cannot be
 * private, and the helpers also let tests or other code set ready instances without any Provider.
 */
package com.evdedex.kasamba.android.newadviserprofile.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdviserProfileFragment_MembersInjector implements MembersInjector<AdviserProfileFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public AdviserProfileFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<AdviserProfileFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new AdviserProfileFragment_MembersInjector(viewModelFactoryProvider, trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(AdviserProfileFragment instance) {
    // Each call asks both Providers again, so a second injection may assign new objects unless the
    // bindings are scoped; the view model factory goes in first.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  public static void injectViewModelFactory(AdviserProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingEventsManager(AdviserProfileFragment instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }
}
