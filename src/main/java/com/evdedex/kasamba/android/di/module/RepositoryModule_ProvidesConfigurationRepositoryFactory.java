/*
 * Creates ConfigurationRepository for Dagger from a Context and a ConfigurationApi. Each is
 * fetched through its own provider at request time and handed to
 * RepositoryModule.providesConfigurationRepository. The factory keeps no result, so every get()
 * call queries both providers and runs the module method again. The static create and proxy
 * methods let other code build the factory or call the module directly.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.configuration.data.ConfigurationApi;
import com.evdedex.kasamba.android.configuration.repository.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesConfigurationRepositoryFactory
		implements Factory<ConfigurationRepository> {
	private final RepositoryModule module;

	private final Provider<Context> contextProvider;

	private final Provider<ConfigurationApi> configurationApiProvider;

	/**
	 * Stores the three references without calling either provider.
	 */
	public RepositoryModule_ProvidesConfigurationRepositoryFactory(
			RepositoryModule module, Provider<Context> contextProvider,
			Provider<ConfigurationApi> configurationApiProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.configurationApiProvider = configurationApiProvider;
	}

	@Override
	public ConfigurationRepository get() {
		return provideInstance(module, contextProvider, configurationApiProvider);
	}

	public static ConfigurationRepository provideInstance(RepositoryModule module,
			Provider<Context> contextProvider, Provider<ConfigurationApi> configurationApiProvider) {
		// Context is fetched before ConfigurationApi because Java evaluates arguments left to
		// right.
		return proxyProvidesConfigurationRepository(module, contextProvider.get(), configurationApiProvider.get());
	}

	public static RepositoryModule_ProvidesConfigurationRepositoryFactory create(
			RepositoryModule module, Provider<Context> contextProvider,
			Provider<ConfigurationApi> configurationApiProvider) {
		return new RepositoryModule_ProvidesConfigurationRepositoryFactory(
				module, contextProvider, configurationApiProvider);
	}

	public static ConfigurationRepository proxyProvidesConfigurationRepository(
			RepositoryModule instance, Context context, ConfigurationApi configurationApi) {
		// The module method takes Context first and ConfigurationApi second; a null return raises
		// a NullPointerException with this message.
		return Preconditions.checkNotNull(instance.providesConfigurationRepository(context, configurationApi),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
