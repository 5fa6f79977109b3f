/*
 * Produces LocalizationViewModel objects through Dagger's Factory contract. get() forwards to
 * provideInstance, which resolves a LocalizationRepository from the stored Provider and hands it
 * to a freshly constructed view model. Nothing is cached, so every call builds a new instance.
 */
package com.evdedex.kasamba.android.localization.presentation;

import com.evdedex.kasamba.android.localization.repository.LocalizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationViewModel_Factory implements Factory<LocalizationViewModel> {
  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  public LocalizationViewModel_Factory(
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  @Override
  public LocalizationViewModel get() {
    return provideInstance(localizationRepositoryProvider);
  }

  public static LocalizationViewModel provideInstance(
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    // The repository is fetched at this moment, not when the factory is created, so provider
    // failures surface on each get().
    return new LocalizationViewModel(localizationRepositoryProvider.get());
  }

  public static LocalizationViewModel_Factory create(
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    return new LocalizationViewModel_Factory(localizationRepositoryProvider);
  }

  public static LocalizationViewModel newLocalizationViewModel(
      LocalizationRepository localizationRepository) {
    // Builds the view model from a repository already in hand, with no Provider lookup.
    return new LocalizationViewModel(localizationRepository);
  }
}
