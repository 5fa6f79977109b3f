/*
 * Supplies a SubscriptionRepository by resolving a SubscriptionApi and passing it to
 * RepositoryModule.providesSubscriptionRepository. get() uses provideInstance to resolve the API
 * and the proxy method to call the module and reject null. The factory keeps no instance, so each
 * get() goes through the module again.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.notifications.data.SubscriptionApi;
import com.evdedex.kasamba.android.notifications.domain.repository.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final RepositoryModule module;

  private final Provider<SubscriptionApi> subscriptionApiProvider;

  public RepositoryModule_ProvidesSubscriptionRepositoryFactory(RepositoryModule module,
      Provider<SubscriptionApi> subscriptionApiProvider) {
    this.module = module;
    this.subscriptionApiProvider = subscriptionApiProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return provideInstance(module, subscriptionApiProvider);
  }

  public static SubscriptionRepository provideInstance(RepositoryModule module,
      Provider<SubscriptionApi> subscriptionApiProvider) {
    // The SubscriptionApi is obtained lazily, at the moment a repository is requested, not when
    // the factory is built.
    return proxyProvidesSubscriptionRepository(module, subscriptionApiProvider.get());
  }

  public static RepositoryModule_ProvidesSubscriptionRepositoryFactory create(RepositoryModule module,
      Provider<SubscriptionApi> subscriptionApiProvider) {
    return new RepositoryModule_ProvidesSubscriptionRepositoryFactory(module, subscriptionApiProvider);
  }

  public static SubscriptionRepository proxyProvidesSubscriptionRepository(RepositoryModule instance,
      SubscriptionApi subscriptionApi) {
    // If the module hands back null, a NullPointerException with this message is thrown instead of
    // the null being returned.
    return Preconditions.checkNotNull(instance.providesSubscriptionRepository(subscriptionApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
