/*
 * Follows the same factory shape as the funnel manager's, but the dependency is a whole
 * Set<TrackingEvents>. get() routes through the static provideInstance, which asks the provider
 * for the set at call time and passes it unchanged to a new TrackingEventsManager. create is the
 * provider-based entry point, and newTrackingEventsManager is the direct one.
 */
package com.evdedex.kasamba.android.tracking.presentation;

import com.evdedex.kasamba.android.tracking.domain.TrackingEvents;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class TrackingEventsManager_Factory implements Factory<TrackingEventsManager> {
  private final Provider<Set<TrackingEvents>> trackingEventsProvider;

  public TrackingEventsManager_Factory(Provider<Set<TrackingEvents>> trackingEventsProvider) {
    this.trackingEventsProvider = trackingEventsProvider;
  }

  @Override
  public TrackingEventsManager get() {
    return provideInstance(trackingEventsProvider);
  }

  public static TrackingEventsManager provideInstance(
      Provider<Set<TrackingEvents>> trackingEventsProvider) {
    return new TrackingEventsManager(trackingEventsProvider.get());
  }

  public static TrackingEventsManager_Factory create(
      Provider<Set<TrackingEvents>> trackingEventsProvider) {
    return new TrackingEventsManager_Factory(trackingEventsProvider);
  }

  public static TrackingEventsManager newTrackingEventsManager(Set<TrackingEvents> trackingEvents) {
    return new TrackingEventsManager(trackingEvents);
  }
}
