/*
 * Supplies a ClientSessionRepository by resolving an AdviserRetrofitApi and passing it to
 * RepositoryModule.providesSessionClientRepository. Control moves from get() to provideInstance,
 * which resolves the API, and on to the proxy method, which calls the module and checks the result
 * for null. Nothing is cached, so each get() runs the module method again.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.newadviserprofile.data.AdviserRetrofitApi;
import com.evdedex.kasamba.android.newadviserprofile.repository.ClientSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSessionClientRepositoryFactory implements Factory<ClientSessionRepository> {
  private final RepositoryModule module;

  private final Provider<AdviserRetrofitApi> adviserRetrofitApiProvider;

  public RepositoryModule_ProvidesSessionClientRepositoryFactory(RepositoryModule module,
      Provider<AdviserRetrofitApi> adviserRetrofitApiProvider) {
    this.module = module;
    // The provider is only stored; it is first called in provideInstance.
    this.adviserRetrofitApiProvider = adviserRetrofitApiProvider;
  }

  @Override
  public ClientSessionRepository get() {
    return provideInstance(module, adviserRetrofitApiProvider);
  }

  public static ClientSessionRepository provideInstance(RepositoryModule module,
      Provider<AdviserRetrofitApi> adviserRetrofitApiProvider) {
    // Since the API comes from a Provider, this factory can be created before the
    // AdviserRetrofitApi binding can itself be resolved.
    return proxyProvidesSessionClientRepository(module, adviserRetrofitApiProvider.get());
  }

  public static RepositoryModule_ProvidesSessionClientRepositoryFactory create(RepositoryModule module,
      Provider<AdviserRetrofitApi> adviserRetrofitApiProvider) {
    return new RepositoryModule_ProvidesSessionClientRepositoryFactory(module, adviserRetrofitApiProvider);
  }

  public static ClientSessionRepository proxyProvidesSessionClientRepository(RepositoryModule instance,
      AdviserRetrofitApi adviserRetrofitApi) {
    // checkNotNull throws a NullPointerException with this message if
    // providesSessionClientRepository returns null.
    return Preconditions.checkNotNull(instance.providesSessionClientRepository(adviserRetrofitApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
