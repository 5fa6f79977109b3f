/*
 * Supplies a SearchExpertsRepository by resolving a SearchExpertsApi and passing it to
 * RepositoryModule.providesSearchExpertsRepository. get() delegates to provideInstance, which
 * resolves the API and calls the proxy method, where null is rejected. The factory stores only the
 * module and the provider, so each get() builds its result again through the module.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.experts.data.SearchExpertsApi;
import com.evdedex.kasamba.android.experts.repository.SearchExpertsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSearchExpertsRepositoryFactory implements Factory<SearchExpertsRepository> {
  private final RepositoryModule module;

  private final Provider<SearchExpertsApi> searchExpertsApiProvider;

  public RepositoryModule_ProvidesSearchExpertsRepositoryFactory(RepositoryModule module,
      Provider<SearchExpertsApi> searchExpertsApiProvider) {
    this.module = module;
    this.searchExpertsApiProvider = searchExpertsApiProvider;
  }

  @Override
  public SearchExpertsRepository get() {
    return provideInstance(module, searchExpertsApiProvider);
  }

  public static SearchExpertsRepository provideInstance(RepositoryModule module,
      Provider<SearchExpertsApi> searchExpertsApiProvider) {
    // The provider is resolved at call time, so whatever the SearchExpertsApi binding returns at
    // that moment is what gets passed.
    return proxyProvidesSearchExpertsRepository(module, searchExpertsApiProvider.get());
  }

  public static RepositoryModule_ProvidesSearchExpertsRepositoryFactory create(RepositoryModule module,
      Provider<SearchExpertsApi> searchExpertsApiProvider) {
    return new RepositoryModule_ProvidesSearchExpertsRepositoryFactory(module, searchExpertsApiProvider);
  }

  public static SearchExpertsRepository proxyProvidesSearchExpertsRepository(RepositoryModule instance,
      SearchExpertsApi searchExpertsApi) {
    // A null return from the module method becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providesSearchExpertsRepository(searchExpertsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
