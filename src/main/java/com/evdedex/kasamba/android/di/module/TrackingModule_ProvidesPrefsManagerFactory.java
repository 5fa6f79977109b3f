/*
 * Supplies a PrefsManager by resolving a Context and passing it to
 * TrackingModule.providesPrefsManager. get() goes through provideInstance, which resolves the
 * Context, to the proxy method, which calls the module and rejects null. No instance is kept, so
 * each get() calls the module method again.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.managers.PrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingModule_ProvidesPrefsManagerFactory implements Factory<PrefsManager> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  public TrackingModule_ProvidesPrefsManagerFactory(TrackingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsManager get() {
    return provideInstance(module, contextProvider);
  }

  public static PrefsManager provideInstance(TrackingModule module,
      Provider<Context> contextProvider) {
    // The Context is resolved only when a PrefsManager is requested, not when the factory is
    // created.
    return proxyProvidesPrefsManager(module, contextProvider.get());
  }

  public static TrackingModule_ProvidesPrefsManagerFactory create(TrackingModule module,
      Provider<Context> contextProvider) {
    return new TrackingModule_ProvidesPrefsManagerFactory(module, contextProvider);
  }

  public static PrefsManager proxyProvidesPrefsManager(TrackingModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if providesPrefsManager returns
    // null.
    return Preconditions.checkNotNull(instance.providesPrefsManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
