/*
 * Builds FunnelTrackingEventsImpl objects from an EventsApi and a PrefsManager. get() resolves
 * both providers and constructs a new instance each time, passing the API first and the prefs
 * second. create wraps the providers into this factory. newFunnelTrackingEventsImpl constructs one
 * from already resolved values.
 */
package com.evdedex.kasamba.android.tracking.data.network;

import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.tracking.data.EventsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class FunnelTrackingEventsImpl_Factory implements Factory<FunnelTrackingEventsImpl> {
  private final Provider<EventsApi> eventsApiProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public FunnelTrackingEventsImpl_Factory(Provider<EventsApi> eventsApiProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.eventsApiProvider = eventsApiProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public FunnelTrackingEventsImpl get() {
    return provideInstance(eventsApiProvider, prefsManagerProvider);
  }

  public static FunnelTrackingEventsImpl provideInstance(Provider<EventsApi> eventsApiProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    // No result is cached, so each call yields a separate instance; whether they share the API and
    // prefs objects depends on the providers' scopes.
    return new FunnelTrackingEventsImpl(eventsApiProvider.get(), prefsManagerProvider.get());
  }

  public static FunnelTrackingEventsImpl_Factory create(Provider<EventsApi> eventsApiProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    return new FunnelTrackingEventsImpl_Factory(eventsApiProvider, prefsManagerProvider);
  }

  public static FunnelTrackingEventsImpl newFunnelTrackingEventsImpl(EventsApi eventsApi,
      PrefsManager prefsManager) {
    return new FunnelTrackingEventsImpl(eventsApi, prefsManager);
  }
}
