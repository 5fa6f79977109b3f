/*
 * Builds MyWalletViewModel instances from a MyWalletRepository. get defers to provideInstance,
 * which resolves the repository provider and passes the result to the constructor, producing a new
 * view model on every call. create makes the factory from a provider, and newMyWalletViewModel
 * builds from a repository already in hand.
 */
package com.evdedex.kasamba.android.mywallet.presentation.mywallet;

import com.evdedex.kasamba.android.mywallet.repository.MyWalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWalletViewModel_Factory implements Factory<MyWalletViewModel> {
  /**
   * Kept as a provider so the repository is obtained on each get instead of once when the factory
   * is created.
   */
  private final Provider<MyWalletRepository> walletRepositoryProvider;

  public MyWalletViewModel_Factory(Provider<MyWalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public MyWalletViewModel get() {
    return provideInstance(walletRepositoryProvider);
  }

  public static MyWalletViewModel provideInstance(
      Provider<MyWalletRepository> walletRepositoryProvider) {
    return new MyWalletViewModel(walletRepositoryProvider.get());
  }

  public static MyWalletViewModel_Factory create(
      Provider<MyWalletRepository> walletRepositoryProvider) {
    return new MyWalletViewModel_Factory(walletRepositoryProvider);
  }

  public static MyWalletViewModel newMyWalletViewModel(MyWalletRepository walletRepository) {
    return new MyWalletViewModel(walletRepository);
  }
}
