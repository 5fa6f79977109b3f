/*
 * Builds FunnelTrackingEventsManager objects for Dagger from a provider of FunnelTrackingEvents.
 * get() delegates to the static provideInstance, which pulls the dependency from the provider and
 * constructs a new manager on every call. create wraps a provider into a factory, and
 * newFunnelTrackingEventsManager skips the provider when the dependency is already in hand.
 */
package com.evdedex.kasamba.android.tracking.presentation;

import com.evdedex.kasamba.android.tracking.domain.FunnelTrackingEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunnelTrackingEventsManager_Factory implements Factory<FunnelTrackingEventsManager> {
  /**
   * Kept as a provider rather than resolved here, so the dependency is fetched only when get()
   * runs.
   */
  private final Provider<FunnelTrackingEvents> funnelTrackingEventsProvider;

  public FunnelTrackingEventsManager_Factory(Provider<FunnelTrackingEvents> funnelTrackingEventsProvider) {
    this.funnelTrackingEventsProvider = funnelTrackingEventsProvider;
  }

  @Override
  public FunnelTrackingEventsManager get() {
    return provideInstance(funnelTrackingEventsProvider);
  }

  public static FunnelTrackingEventsManager provideInstance(Provider<FunnelTrackingEvents> funnelTrackingEventsProvider) {
    return new FunnelTrackingEventsManager(funnelTrackingEventsProvider.get());
  }

  public static FunnelTrackingEventsManager_Factory create(
      Provider<FunnelTrackingEvents> funnelTrackingEventsProvider) {
    return new FunnelTrackingEventsManager_Factory(funnelTrackingEventsProvider);
  }

  public static FunnelTrackingEventsManager newFunnelTrackingEventsManager(
      FunnelTrackingEvents funnelTrackingEvents) {
    return new FunnelTrackingEventsManager(funnelTrackingEvents);
  }
}
