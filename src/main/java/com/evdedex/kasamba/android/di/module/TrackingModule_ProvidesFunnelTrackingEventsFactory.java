/*
 * Supplies a FunnelTrackingEvents by resolving an EventsApi and a PrefsManager and passing them to
 * TrackingModule.providesFunnelTrackingEvents. get() delegates to provideInstance for provider
 * resolution, and provideInstance delegates to the proxy method for the module call and the null
 * check. The factory holds only references, so each get() repeats the resolution and the module
 * call.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.tracking.data.EventsApi;
import com.evdedex.kasamba.android.tracking.domain.FunnelTrackingEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesFunnelTrackingEventsFactory implements Factory<FunnelTrackingEvents> {
  private final TrackingModule module;

  private final Provider<EventsApi> eventsApiProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public TrackingModule_ProvidesFunnelTrackingEventsFactory(TrackingModule module,
      Provider<EventsApi> eventsApiProvider, Provider<PrefsManager> prefsManagerProvider) {
    this.module = module;
    this.eventsApiProvider = eventsApiProvider;
    // Neither provider is called here; both are resolved only when get() or provideInstance runs.
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public FunnelTrackingEvents get() {
    return provideInstance(module, eventsApiProvider, prefsManagerProvider);
  }

  public static FunnelTrackingEvents provideInstance(TrackingModule module,
      Provider<EventsApi> eventsApiProvider, Provider<PrefsManager> prefsManagerProvider) {
    // The EventsApi provider is resolved before the PrefsManager provider, following Java's
    // left-to-right argument evaluation.
    return proxyProvidesFunnelTrackingEvents(module, eventsApiProvider.get(), prefsManagerProvider.get());
  }

  public static TrackingModule_ProvidesFunnelTrackingEventsFactory create(TrackingModule module,
      Provider<EventsApi> eventsApiProvider, Provider<PrefsManager> prefsManagerProvider) {
    return new TrackingModule_ProvidesFunnelTrackingEventsFactory(module, eventsApiProvider, prefsManagerProvider);
  }

  public static FunnelTrackingEvents proxyProvidesFunnelTrackingEvents(TrackingModule instance,
      EventsApi eventsApi, PrefsManager prefsManager) {
    // checkNotNull throws a NullPointerException with this message when
    // providesFunnelTrackingEvents returns null.
    return Preconditions.checkNotNull(instance.providesFunnelTrackingEvents(eventsApi, prefsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
