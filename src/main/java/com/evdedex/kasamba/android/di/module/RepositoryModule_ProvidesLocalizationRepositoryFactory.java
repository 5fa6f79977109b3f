/*
 * Provides LocalizationRepository to Dagger. On each get() it takes a Context and a
 * LocalizationApi from the stored providers and passes them to
 * RepositoryModule.providesLocalizationRepository. The constructor and create only capture the
 * module and the providers. The static provideInstance and proxy methods do the build and the null
 * check, so they can also be called without a factory.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.localization.data.LocalizationApi;
import com.evdedex.kasamba.android.localization.repository.LocalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesLocalizationRepositoryFactory
		implements Factory<LocalizationRepository> {
	private final RepositoryModule module;

	private final Provider<Context> contextProvider;

	private final Provider<LocalizationApi> localizationApiProvider;

	public RepositoryModule_ProvidesLocalizationRepositoryFactory(
			RepositoryModule module, Provider<Context> contextProvider,
			Provider<LocalizationApi> localizationApiProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.localizationApiProvider = localizationApiProvider;
	}

	@Override
	public LocalizationRepository get() {
		return provideInstance(module, contextProvider, localizationApiProvider);
	}

	public static LocalizationRepository provideInstance(RepositoryModule module,
			Provider<Context> contextProvider, Provider<LocalizationApi> localizationApiProvider) {
		// Context is fetched before LocalizationApi because Java evaluates arguments left to
		// right; nothing is cached between calls.
		return proxyProvidesLocalizationRepository(module, contextProvider.get(), localizationApiProvider.get());
	}

	public static RepositoryModule_ProvidesLocalizationRepositoryFactory create(
			RepositoryModule module, Provider<Context> contextProvider,
			Provider<LocalizationApi> localizationApiProvider) {
		return new RepositoryModule_ProvidesLocalizationRepositoryFactory(
				module, contextProvider, localizationApiProvider);
	}

	public static LocalizationRepository proxyProvidesLocalizationRepository(
			RepositoryModule instance, Context context, LocalizationApi localizationApi) {
		// A null from the module becomes a NullPointerException carrying this message.
		return Preconditions.checkNotNull(instance.providesLocalizationRepository(context, localizationApi),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
