/*
 * Gives an AddCcFragment its TrackingEventsManager. injectMembers resolves the single held
 * provider and passes the result to injectTrackingEvents, which writes the fragment's
 * trackingEvents field directly.
 */
package com.evdedex.kasamba.android.mywallet.presentation.addcreditcard;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCcFragment_MembersInjector implements MembersInjector<AddCcFragment> {
  private final Provider<TrackingEventsManager> trackingEventsProvider;

  public AddCcFragment_MembersInjector(Provider<TrackingEventsManager> trackingEventsProvider) {
    this.trackingEventsProvider = trackingEventsProvider;
  }

  public static MembersInjector<AddCcFragment> create(
      Provider<TrackingEventsManager> trackingEventsProvider) {
    return new AddCcFragment_MembersInjector(trackingEventsProvider);
  }

  @Override
  public void injectMembers(AddCcFragment instance) {
    injectTrackingEvents(instance, trackingEventsProvider.get());
  }

  /**
   * This setter is static, so a caller that already holds a TrackingEventsManager can set the
   * field without a provider. The field must be non-private for this assignment to compile.
   */
  public static void injectTrackingEvents(AddCcFragment instance,
      TrackingEventsManager trackingEvents) {
    instance.trackingEvents = trackingEvents;
  }
}
