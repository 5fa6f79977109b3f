/*
 * Fills the viewModelFactory and trackingEventsManager fields of a NotificationsFragment.
 * injectMembers reads each of its two Providers once and passes the results to static setters that
 * assign the fields directly. The setters can also be called alone with values the caller already
 * has.
 */
package com.evdedex.kasamba.android.notifications.presentation;

import androidx.lifecycle.ViewModelProvider;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public NotificationsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new NotificationsFragment_MembersInjector(viewModelFactoryProvider, trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // Both providers are read on each injectMembers call. If the first get() throws, the tracking
    // manager is never set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  public static void injectViewModelFactory(NotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTrackingEventsManager(NotificationsFragment instance,
      TrackingEventsManager trackingEventsManager) {
    // This is a direct assignment, so trackingEventsManager must stay non-private in
    // NotificationsFragment.
    instance.trackingEventsManager = trackingEventsManager;
  }
}
