/*
 * Supplies a TrackingEventsManager by resolving a set of TrackingEvents and passing it to
 * TrackingModule.provideTrackingManager. get() runs through provideInstance, which resolves the
 * set, and then through the proxy method, which calls the module and rejects null. Each get()
 * resolves the set again and builds a result again through the module.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.tracking.domain.TrackingEvents;
import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class TrackingModule_ProvideTrackingManagerFactory implements Factory<TrackingEventsManager> {
  private final TrackingModule module;

  /**
   * The provider yields the whole Set in one call, and that set is passed as-is to the module
   * method.
   */
  private final Provider<Set<TrackingEvents>> trackingEventsProvider;

  public TrackingModule_ProvideTrackingManagerFactory(TrackingModule module,
      Provider<Set<TrackingEvents>> trackingEventsProvider) {
    this.module = module;
    this.trackingEventsProvider = trackingEventsProvider;
  }

  @Override
  public TrackingEventsManager get() {
    return provideInstance(module, trackingEventsProvider);
  }

  public static TrackingEventsManager provideInstance(TrackingModule module,
      Provider<Set<TrackingEvents>> trackingEventsProvider) {
    // The set is taken from the provider at call time, so it reflects the set binding at the
    // moment get() runs.
    return proxyProvideTrackingManager(module, trackingEventsProvider.get());
  }

  public static TrackingModule_ProvideTrackingManagerFactory create(TrackingModule module,
      Provider<Set<TrackingEvents>> trackingEventsProvider) {
    return new TrackingModule_ProvideTrackingManagerFactory(module, trackingEventsProvider);
  }

  public static TrackingEventsManager proxyProvideTrackingManager(TrackingModule instance,
      Set<TrackingEvents> trackingEvents) {
    // A null from provideTrackingManager causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTrackingManager(trackingEvents), "Cannot return null from a non-@Nullable @Provides method");
  }
}
