/*
 * Supplies a MyWalletRepository by resolving a WalletApi from its Provider and passing it to
 * RepositoryModule.providesMyWalletRepository. The call goes from get() to provideInstance and
 * then to the proxy method, which applies the null check. Each get() repeats the whole chain,
 * because the factory keeps no instance.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.mywallet.data.WalletApi;
import com.evdedex.kasamba.android.mywallet.repository.MyWalletRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesMyWalletRepositoryFactory implements Factory<MyWalletRepository> {
  private final RepositoryModule module;

  private final Provider<WalletApi> walletApiProvider;

  public RepositoryModule_ProvidesMyWalletRepositoryFactory(RepositoryModule module,
      Provider<WalletApi> walletApiProvider) {
    this.module = module;
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public MyWalletRepository get() {
    return provideInstance(module, walletApiProvider);
  }

  public static MyWalletRepository provideInstance(RepositoryModule module,
      Provider<WalletApi> walletApiProvider) {
    // The WalletApi is taken from the provider at call time, not when the factory is built.
    return proxyProvidesMyWalletRepository(module, walletApiProvider.get());
  }

  public static RepositoryModule_ProvidesMyWalletRepositoryFactory create(RepositoryModule module,
      Provider<WalletApi> walletApiProvider) {
    return new RepositoryModule_ProvidesMyWalletRepositoryFactory(module, walletApiProvider);
  }

  public static MyWalletRepository proxyProvidesMyWalletRepository(RepositoryModule instance,
      WalletApi walletApi) {
    // A null return from the module method turns into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providesMyWalletRepository(walletApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
