/*
 * Supplies a MyExpertsRepository by resolving a MyExpertsApi and a ProfileManager from their
 * Providers and handing both to RepositoryModule.providesMyExpertsListRepository. get() delegates
 * to the static provideInstance, which resolves the providers and then calls the static proxy
 * method, so a null result is rejected on every path. Nothing is cached here: each get() resolves
 * both providers again and calls the module method again.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.experts.data.MyExpertsApi;
import com.evdedex.kasamba.android.experts.repository.MyExpertsRepository;
import com.evdedex.kasamba.android.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesMyExpertsListRepositoryFactory implements Factory<MyExpertsRepository> {
  private final RepositoryModule module;

  private final Provider<MyExpertsApi> expertsApiProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public RepositoryModule_ProvidesMyExpertsListRepositoryFactory(RepositoryModule module,
      Provider<MyExpertsApi> expertsApiProvider, Provider<ProfileManager> profileManagerProvider) {
    // The constructor and create() only store the providers and do not call them, so no dependency
    // is resolved until get() runs.
    this.module = module;
    this.expertsApiProvider = expertsApiProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public MyExpertsRepository get() {
    return provideInstance(module, expertsApiProvider, profileManagerProvider);
  }

  public static MyExpertsRepository provideInstance(RepositoryModule module,
      Provider<MyExpertsApi> expertsApiProvider, Provider<ProfileManager> profileManagerProvider) {
    // Java evaluates arguments left to right, so the MyExpertsApi provider is resolved before the
    // ProfileManager provider.
    return proxyProvidesMyExpertsListRepository(module, expertsApiProvider.get(), profileManagerProvider.get());
  }

  public static RepositoryModule_ProvidesMyExpertsListRepositoryFactory create(RepositoryModule module,
      Provider<MyExpertsApi> expertsApiProvider, Provider<ProfileManager> profileManagerProvider) {
    return new RepositoryModule_ProvidesMyExpertsListRepositoryFactory(module, expertsApiProvider, profileManagerProvider);
  }

  public static MyExpertsRepository proxyProvidesMyExpertsListRepository(RepositoryModule instance,
      MyExpertsApi expertsApi, ProfileManager profileManager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // method returns null, so get() never hands back null.
    return Preconditions.checkNotNull(instance.providesMyExpertsListRepository(expertsApi, profileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
