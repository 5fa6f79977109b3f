/*
 * Builds ExpertsListRepository for Dagger from three inputs: a Context, an ExpertsApi and a
 * TopExpertsListRepository. Each comes from its own provider and is passed to
 * RepositoryModule.providesExpertsListRepository, so this repository depends on another repository
 * as well as on an API. The constructor stores the providers without calling them. They are
 * queried only inside provideInstance, once per get() call, and the module's result is
 * null-checked before it is returned.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.experts.data.ExpertsApi;
import com.evdedex.kasamba.android.experts.repository.ExpertsListRepository;
import com.evdedex.kasamba.android.experts.repository.TopExpertsListRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesExpertsListRepositoryFactory
		implements Factory<ExpertsListRepository> {
	private final RepositoryModule module;

	private final Provider<Context> contextProvider;

	private final Provider<ExpertsApi> expertsApiProvider;

	/**
	 * Queried only when an ExpertsListRepository is built, so no TopExpertsListRepository is
	 * requested when this factory is created.
	 */
	private final Provider<TopExpertsListRepository> topExpertsListRepositoryProvider;

	public RepositoryModule_ProvidesExpertsListRepositoryFactory(
			RepositoryModule module, Provider<Context> contextProvider,
			Provider<ExpertsApi> expertsApiProvider,
			Provider<TopExpertsListRepository> topExpertsListRepositoryProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.expertsApiProvider = expertsApiProvider;
		this.topExpertsListRepositoryProvider = topExpertsListRepositoryProvider;
	}

	@Override
	public ExpertsListRepository get() {
		return provideInstance(module, contextProvider, expertsApiProvider, topExpertsListRepositoryProvider);
	}

	public static ExpertsListRepository provideInstance(RepositoryModule module,
			Provider<Context> contextProvider, Provider<ExpertsApi> expertsApiProvider,
			Provider<TopExpertsListRepository> topExpertsListRepositoryProvider) {
		// Arguments are evaluated left to right: Context, then ExpertsApi, then
		// TopExpertsListRepository. An exception from an earlier provider stops the later ones
		// from being queried.
		return proxyProvidesExpertsListRepository(module, contextProvider.get(), expertsApiProvider.get(),
				topExpertsListRepositoryProvider.get());
	}

	public static RepositoryModule_ProvidesExpertsListRepositoryFactory create(
			RepositoryModule module, Provider<Context> contextProvider,
			Provider<ExpertsApi> expertsApiProvider,
			Provider<TopExpertsListRepository> topExpertsListRepositoryProvider) {
		return new RepositoryModule_ProvidesExpertsListRepositoryFactory(module, contextProvider,
				expertsApiProvider, topExpertsListRepositoryProvider);
	}

	public static ExpertsListRepository proxyProvidesExpertsListRepository(
			RepositoryModule instance, Context context, ExpertsApi expertsApi,
			TopExpertsListRepository topExpertsListRepository) {
		// Throws a NullPointerException with the message below if the module returns null.
		return Preconditions.checkNotNull(instance.providesExpertsListRepository(context, expertsApi,
				topExpertsListRepository),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
