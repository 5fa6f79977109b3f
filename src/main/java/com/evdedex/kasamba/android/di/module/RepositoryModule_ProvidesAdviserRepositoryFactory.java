/*
 * Supplies AdviserRepository to Dagger, built by RepositoryModule.providesAdviserRepository from
 * an AdviserRetrofitApi obtained through a provider. get() reaches the module through
 * provideInstance and proxyProvidesAdviserRepository, fetches the API once per call and rejects a
 * null repository.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.newadviserprofile.data.AdviserRetrofitApi;
import com.evdedex.kasamba.android.newadviserprofile.repository.AdviserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAdviserRepositoryFactory
		implements Factory<AdviserRepository> {
	private final RepositoryModule module;

	private final Provider<AdviserRetrofitApi> adviserRetrofitApiProvider;

	/**
	 * Only captures its arguments; the repository is not built until get() is called.
	 */
	public RepositoryModule_ProvidesAdviserRepositoryFactory(
			RepositoryModule module, Provider<AdviserRetrofitApi> adviserRetrofitApiProvider) {
		this.module = module;
		this.adviserRetrofitApiProvider = adviserRetrofitApiProvider;
	}

	@Override
	public AdviserRepository get() {
		return provideInstance(module, adviserRetrofitApiProvider);
	}

	public static AdviserRepository provideInstance(RepositoryModule module,
			Provider<AdviserRetrofitApi> adviserRetrofitApiProvider) {
		// The API provider is queried first, and its value is then handed to the module method.
		return proxyProvidesAdviserRepository(module, adviserRetrofitApiProvider.get());
	}

	public static RepositoryModule_ProvidesAdviserRepositoryFactory create(
			RepositoryModule module, Provider<AdviserRetrofitApi> adviserRetrofitApiProvider) {
		return new RepositoryModule_ProvidesAdviserRepositoryFactory(module, adviserRetrofitApiProvider);
	}

	public static AdviserRepository proxyProvidesAdviserRepository(
			RepositoryModule instance, AdviserRetrofitApi adviserRetrofitApi) {
		// checkNotNull throws a NullPointerException with the given message if the module returns
		// null.
		return Preconditions.checkNotNull(instance.providesAdviserRepository(adviserRetrofitApi),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
