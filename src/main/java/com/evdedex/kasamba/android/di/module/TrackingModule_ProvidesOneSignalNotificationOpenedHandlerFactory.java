/*
 * Supplies a OneSignal.NotificationOpenedHandler by resolving a TrackingEventsManager and passing
 * it to TrackingModule.providesOneSignalNotificationOpenedHandler. get() calls provideInstance,
 * which resolves the manager, and the proxy method, which calls the module and rejects null. Each
 * get() asks the provider for the manager again, so whether handlers share one manager depends on
 * how that manager is bound.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.tracking.presentation.TrackingEventsManager;
import com.onesignal.OneSignal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesOneSignalNotificationOpenedHandlerFactory implements Factory<OneSignal.NotificationOpenedHandler> {
  private final TrackingModule module;

  private final Provider<TrackingEventsManager> trackingEventsManagerProvider;

  public TrackingModule_ProvidesOneSignalNotificationOpenedHandlerFactory(TrackingModule module,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    this.module = module;
    // Holding a Provider instead of the manager itself means no TrackingEventsManager is created
    // until a handler is requested.
    this.trackingEventsManagerProvider = trackingEventsManagerProvider;
  }

  @Override
  public OneSignal.NotificationOpenedHandler get() {
    return provideInstance(module, trackingEventsManagerProvider);
  }

  public static OneSignal.NotificationOpenedHandler provideInstance(TrackingModule module,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    // The manager is resolved at the moment of the call and then handed to the module method.
    return proxyProvidesOneSignalNotificationOpenedHandler(module, trackingEventsManagerProvider.get());
  }

  public static TrackingModule_ProvidesOneSignalNotificationOpenedHandlerFactory create(TrackingModule module,
      Provider<TrackingEventsManager> trackingEventsManagerProvider) {
    return new TrackingModule_ProvidesOneSignalNotificationOpenedHandlerFactory(module, trackingEventsManagerProvider);
  }

  public static OneSignal.NotificationOpenedHandler proxyProvidesOneSignalNotificationOpenedHandler(
      TrackingModule instance, TrackingEventsManager trackingEventsManager) {
    // A null handler from the module method is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providesOneSignalNotificationOpenedHandler(trackingEventsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
