/*
 * Creates ConfigurationViewModel objects for Dagger's graph. The factory keeps one Provider of
 * ConfigurationRepository, and get() delegates to provideInstance, which fetches a repository from
 * it and constructs a new view model on each call. create builds a factory around a provider, and
 * newConfigurationViewModel constructs directly from a given repository.
 */
package com.evdedex.kasamba.android.configuration.presentation;

import com.evdedex.kasamba.android.configuration.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationViewModel_Factory implements Factory<ConfigurationViewModel> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public ConfigurationViewModel_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public ConfigurationViewModel get() {
    return provideInstance(configurationRepositoryProvider);
  }

  public static ConfigurationViewModel provideInstance(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    // Each call yields a new view model; a shared repository comes only from the provider's own
    // scoping.
    return new ConfigurationViewModel(configurationRepositoryProvider.get());
  }

  public static ConfigurationViewModel_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new ConfigurationViewModel_Factory(configurationRepositoryProvider);
  }

  public static ConfigurationViewModel newConfigurationViewModel(
      ConfigurationRepository configurationRepository) {
    return new ConfigurationViewModel(configurationRepository);
  }
}
