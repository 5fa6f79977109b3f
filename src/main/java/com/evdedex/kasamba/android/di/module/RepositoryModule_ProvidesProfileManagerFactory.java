/*
 * Supplies a ProfileManager straight from RepositoryModule.providesProfileManager, with no other
 * dependencies to resolve. Each get() calls the module method again, so this factory itself caches
 * nothing.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesProfileManagerFactory implements Factory<ProfileManager> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesProfileManagerFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public ProfileManager get() {
    return provideInstance(module);
  }

  public static ProfileManager provideInstance(RepositoryModule module) {
    return proxyProvidesProfileManager(module);
  }

  public static RepositoryModule_ProvidesProfileManagerFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesProfileManagerFactory(module);
  }

  public static ProfileManager proxyProvidesProfileManager(RepositoryModule instance) {
    // If the module method returns null, checkNotNull throws a NullPointerException instead of
    // passing the null on.
    return Preconditions.checkNotNull(instance.providesProfileManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
