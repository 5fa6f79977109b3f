/*
 * Builds AbTestRepository for Dagger by passing an AbTestApi obtained through a provider to
 * RepositoryModule.providesAbTestRepository. The chain from get() to provideInstance to
 * proxyProvidesAbTestRepository queries the provider, calls the module and null-checks the result.
 * Nothing is cached between calls.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.abtest.data.AbTestApi;
import com.evdedex.kasamba.android.abtest.repository.AbTestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAbTestRepositoryFactory
		implements Factory<AbTestRepository> {
	private final RepositoryModule module;

	/**
	 * Kept as a provider so the AbTestApi is obtained only when a repository is requested.
	 */
	private final Provider<AbTestApi> abTestApiProvider;

	public RepositoryModule_ProvidesAbTestRepositoryFactory(
			RepositoryModule module, Provider<AbTestApi> abTestApiProvider) {
		this.module = module;
		this.abTestApiProvider = abTestApiProvider;
	}

	@Override
	public AbTestRepository get() {
		return provideInstance(module, abTestApiProvider);
	}

	public static AbTestRepository provideInstance(RepositoryModule module,
			Provider<AbTestApi> abTestApiProvider) {
		return proxyProvidesAbTestRepository(module, abTestApiProvider.get());
	}

	public static RepositoryModule_ProvidesAbTestRepositoryFactory create(
			RepositoryModule module, Provider<AbTestApi> abTestApiProvider) {
		return new RepositoryModule_ProvidesAbTestRepositoryFactory(module, abTestApiProvider);
	}

	public static AbTestRepository proxyProvidesAbTestRepository(
			RepositoryModule instance, AbTestApi abTestApi) {
		// A null repository from the module ends in a NullPointerException rather than being
		// returned.
		return Preconditions.checkNotNull(instance.providesAbTestRepository(abTestApi),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
