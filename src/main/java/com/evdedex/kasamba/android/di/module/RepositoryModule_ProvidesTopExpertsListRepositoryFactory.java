/*
 * Supplies a TopExpertsListRepository by resolving a Context and an ExpertsApi and passing both to
 * RepositoryModule.providesTopExpertsListRepository. get() calls provideInstance, which resolves
 * the two providers, and provideInstance calls the proxy method, which runs the module method and
 * rejects null. No result is cached here, so each get() resolves both providers and calls the
 * module again.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.experts.data.ExpertsApi;
import com.evdedex.kasamba.android.experts.repository.TopExpertsListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesTopExpertsListRepositoryFactory implements Factory<TopExpertsListRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExpertsApi> expertsApiProvider;

  public RepositoryModule_ProvidesTopExpertsListRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<ExpertsApi> expertsApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    // Storing providers instead of instances defers resolution of both dependencies until get().
    this.expertsApiProvider = expertsApiProvider;
  }

  @Override
  public TopExpertsListRepository get() {
    return provideInstance(module, contextProvider, expertsApiProvider);
  }

  public static TopExpertsListRepository provideInstance(RepositoryModule module,
      Provider<Context> contextProvider, Provider<ExpertsApi> expertsApiProvider) {
    // The Context provider is called before the ExpertsApi provider, because Java evaluates
    // arguments left to right.
    return proxyProvidesTopExpertsListRepository(module, contextProvider.get(), expertsApiProvider.get());
  }

  public static RepositoryModule_ProvidesTopExpertsListRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<ExpertsApi> expertsApiProvider) {
    return new RepositoryModule_ProvidesTopExpertsListRepositoryFactory(module, contextProvider, expertsApiProvider);
  }

  public static TopExpertsListRepository proxyProvidesTopExpertsListRepository(RepositoryModule instance,
      Context context, ExpertsApi expertsApi) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesTopExpertsListRepository(context, expertsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
