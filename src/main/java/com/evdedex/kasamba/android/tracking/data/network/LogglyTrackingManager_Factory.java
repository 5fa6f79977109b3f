/*
 * Builds LogglyTrackingManager objects from a LogglyApi and a PrefsManager. get() resolves both
 * providers and creates a new manager on each call, passing the API first and the prefs second.
 * create wraps the providers into this factory. newLogglyTrackingManager constructs one directly
 * from values already resolved.
 */
package com.evdedex.kasamba.android.tracking.data.network;

import com.evdedex.kasamba.android.managers.PrefsManager;
import com.evdedex.kasamba.android.tracking.data.LogglyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LogglyTrackingManager_Factory implements Factory<LogglyTrackingManager> {
  private final Provider<LogglyApi> logglyApiProvider;

  private final Provider<PrefsManager> prefsManagerProvider;

  public LogglyTrackingManager_Factory(Provider<LogglyApi> logglyApiProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    this.logglyApiProvider = logglyApiProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public LogglyTrackingManager get() {
    return provideInstance(logglyApiProvider, prefsManagerProvider);
  }

  public static LogglyTrackingManager provideInstance(Provider<LogglyApi> logglyApiProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    // Each call reads both providers afresh and returns a new manager; sharing of the API or prefs
    // objects depends on the providers' scopes.
    return new LogglyTrackingManager(logglyApiProvider.get(), prefsManagerProvider.get());
  }

  public static LogglyTrackingManager_Factory create(Provider<LogglyApi> logglyApiProvider,
      Provider<PrefsManager> prefsManagerProvider) {
    return new LogglyTrackingManager_Factory(logglyApiProvider, prefsManagerProvider);
  }

  public static LogglyTrackingManager newLogglyTrackingManager(LogglyApi logglyApi,
      PrefsManager prefsManager) {
    return new LogglyTrackingManager(logglyApi, prefsManager);
  }
}
