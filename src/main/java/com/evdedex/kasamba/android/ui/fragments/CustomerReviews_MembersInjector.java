/*
 * Dagger member injector that sets the trackingEventsManager field of CustomerReviews from a
 * provider. injectMembers asks the provider for a value on each call and writes it straight to the
 * field, which has package access so this class in the same package can reach it. The static
 * methods let a caller build the injector or set the field directly.
 */
package com.evdedex.kasamba.android.ui.fragments;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerReviews_MembersInjector implements MembersInjector<CustomerReviews> {
  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public CustomerReviews_MembersInjector(Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  public static MembersInjector<CustomerReviews> create(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new CustomerReviews_MembersInjector(trackingEventsManagerProvider);
  }

  @Override
  public void injectMembers(CustomerReviews instance) {
    injectTrackingEventsManager(instance, trackingEventsManagerProvider.get());
  }

  public static void injectTrackingEventsManager(CustomerReviews instance,
      TrackingEventsManager trackingEventsManager) {
    instance.trackingEventsManager = trackingEventsManager;
  }
}
