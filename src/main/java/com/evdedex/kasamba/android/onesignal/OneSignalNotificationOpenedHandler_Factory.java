/*
 * Supplies OneSignalNotificationOpenedHandler instances to the dependency graph. get() reads a
 * TrackingEventsManager from the stored provider and builds a new handler on every call; no
 * instance is cached here. create wraps a provider into this factory.
 * newOneSignalNotificationOpenedHandler builds a handler straight from an already resolved
 * manager.
 */
package com.evdedex.kasamba.android.onesignal;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OneSignalNotificationOpenedHandler_Factory implements Factory<OneSignalNotificationOpenedHandler> {
  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public OneSignalNotificationOpenedHandler_Factory(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  @Override
  public OneSignalNotificationOpenedHandler get() {
    return provideInstance(trackingEventsManagerProvider);
  }

  public static OneSignalNotificationOpenedHandler provideInstance(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    // The provider is queried once per handler; whether handlers share one manager depends on that
    // provider's scope.
    return new OneSignalNotificationOpenedHandler(trackingEventsManagerProvider.get());
  }

  public static OneSignalNotificationOpenedHandler_Factory create(
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new OneSignalNotificationOpenedHandler_Factory(trackingEventsManagerProvider);
  }

  public static OneSignalNotificationOpenedHandler newOneSignalNotificationOpenedHandler(
      TrackingEventsManager trackingEventsManager) {
    return new OneSignalNotificationOpenedHandler(trackingEventsManager);
  }
}
