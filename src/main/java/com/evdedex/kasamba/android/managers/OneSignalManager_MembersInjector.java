/*
 * Sets the notification-opened handler on an already constructed OneSignalManager as part of the
 * dagger graph. The injector keeps a provider and, on each injectMembers call, asks it for a
 * handler and passes that to the static setter. The setter writes the manager's non-private field
 * directly, so the field is filled only after construction and stays unset until injection runs.
 */
package com.evdedex.kasamba.android.managers;

import com.evdedex.kasamba.android.onesignal.OneSignalNotificationOpenedHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneSignalManager_MembersInjector implements MembersInjector<OneSignalManager> {
  private final Provider<OneSignalNotificationOpenedHandler> oneSignalNotificationOpenedHandlerProvider;

  public OneSignalManager_MembersInjector(
      Provider<OneSignalNotificationOpenedHandler> oneSignalNotificationOpenedHandlerProvider) {
    this.oneSignalNotificationOpenedHandlerProvider = oneSignalNotificationOpenedHandlerProvider;
  }

  public static MembersInjector<OneSignalManager> create(
      Provider<OneSignalNotificationOpenedHandler> oneSignalNotificationOpenedHandlerProvider) {
    return new OneSignalManager_MembersInjector(oneSignalNotificationOpenedHandlerProvider);
  }

  @Override
  public void injectMembers(OneSignalManager instance) {
    // A new get() is made on every injection, so whether instances are shared depends on how the
    // provider is bound.
    injectOneSignalNotificationOpenedHandler(instance, oneSignalNotificationOpenedHandlerProvider.get());
  }

  public static void injectOneSignalNotificationOpenedHandler(OneSignalManager instance,
      OneSignalNotificationOpenedHandler oneSignalNotificationOpenedHandler) {
    instance.oneSignalNotificationOpenedHandler = oneSignalNotificationOpenedHandler;
  }
}
