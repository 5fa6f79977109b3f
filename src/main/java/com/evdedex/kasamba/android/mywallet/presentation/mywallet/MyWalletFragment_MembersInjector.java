/*
 * Supplies a MyWalletFragment with its view model factory and tracking manager. injectMembers
 * resolves the view model factory provider first and the tracking provider second. It then assigns
 * each value to the fragment's field through the static setters, which can also be used on their
 * own. Neither assignment reads the other, so the fixed order affects only when each provider is
 * asked.
 */
package com.evdedex.kasamba.android.mywallet.presentation.mywallet;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletFragment_MembersInjector implements MembersInjector<MyWalletFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsProvider;

  public MyWalletFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsProvider = trackingEventsProvider;
  }

  public static MembersInjector<MyWalletFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsProvider) {
    return new MyWalletFragment_MembersInjector(viewModelFactoryProvider, trackingEventsProvider);
  }

  @Override
  public void injectMembers(MyWalletFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEvents(instance, trackingEventsProvider.get());
  }

  public static void injectViewModelFactory(MyWalletFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field is written directly, so it must not be private in MyWalletFragment.
   */
  public static void injectTrackingEvents(MyWalletFragment instance,
      TrackingEventsManager trackingEvents) {
    instance.trackingEvents = trackingEvents;
  }
}
