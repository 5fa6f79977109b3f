/*
 * Builds AppsFlyerTrackingManager objects from a Context and a PrefsManager. get() resolves both
 * providers and constructs a new manager on each call, passing the context first and the prefs
 * second. create wraps the two providers into this factory. newAppsFlyerTrackingManager constructs
 * one directly from values already in hand.
 */
package com.evdedex.kasamba.android.tracking.data.network;

import android.content.Context;

import com.evdedex.kasamba.android.managers.PrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppsFlyerTrackingManager_Factory implements Factory<AppsFlyerTrackingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public AppsFlyerTrackingManager_Factory(Provider<Context> contextProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public AppsFlyerTrackingManager get() {
    return provideInstance(contextProvider, prefsManagerProvider);
  }

  public static AppsFlyerTrackingManager provideInstance(Provider<Context> contextProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    // Both providers are read per call and passed in constructor order; nothing is kept between
    // calls, so each get() returns a distinct manager.
    return new AppsFlyerTrackingManager(contextProvider.get(), prefsManagerProvider.get());
  }

  public static AppsFlyerTrackingManager_Factory create(Provider<Context> contextProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    return new AppsFlyerTrackingManager_Factory(contextProvider, prefsManagerProvider);
  }

  public static AppsFlyerTrackingManager newAppsFlyerTrackingManager(Context context,
      PrefsManager prefsManager) {
    return new AppsFlyerTrackingManager(context, prefsManager);
  }
}
