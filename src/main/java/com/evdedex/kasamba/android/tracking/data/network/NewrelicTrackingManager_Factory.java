/*
 * Builds NewrelicTrackingManager objects from a Context and a PrefsManager. get() resolves both
 * providers and constructs a new manager each time, passing the context first and the prefs
 * second. create wraps the providers into this factory. newNewrelicTrackingManager builds one from
 * values already in hand.
 */
package com.evdedex.kasamba.android.tracking.data.network;

import android.content.Context;

import com.evdedex.kasamba.android.managers.PrefsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NewrelicTrackingManager_Factory implements Factory<NewrelicTrackingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public NewrelicTrackingManager_Factory(Provider<Context> contextProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.contextProvider = contextProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public NewrelicTrackingManager get() {
    return provideInstance(contextProvider, prefsManagerProvider);
  }

  public static NewrelicTrackingManager provideInstance(Provider<Context> contextProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    // Nothing is cached here, so each get() produces a distinct manager built from whatever the
    // two providers return at that moment.
    return new NewrelicTrackingManager(contextProvider.get(), prefsManagerProvider.get());
  }

  public static NewrelicTrackingManager_Factory create(Provider<Context> contextProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    return new NewrelicTrackingManager_Factory(contextProvider, prefsManagerProvider);
  }

  public static NewrelicTrackingManager newNewrelicTrackingManager(Context context,
      PrefsManager prefsManager) {
    return new NewrelicTrackingManager(context, prefsManager);
  }
}
