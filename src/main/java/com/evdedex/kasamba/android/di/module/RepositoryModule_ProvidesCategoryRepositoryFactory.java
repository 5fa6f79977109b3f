/*
 * Provides CategoryRepository to Dagger by taking an Android Context and a CategoryApi from their
 * providers and passing both to RepositoryModule.providesCategoryRepository. The instance methods
 * only read the stored fields. The static provideInstance and proxy methods do the work and can be
 * called without a factory. A null result from the module is turned into a NullPointerException.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.category.data.CategoryApi;
import com.evdedex.kasamba.android.category.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesCategoryRepositoryFactory
		implements Factory<CategoryRepository> {
	private final RepositoryModule module;

	private final Provider<Context> contextProvider;

	private final Provider<CategoryApi> categoryApiProvider;

	public RepositoryModule_ProvidesCategoryRepositoryFactory(
			RepositoryModule module, Provider<Context> contextProvider,
			Provider<CategoryApi> categoryApiProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.categoryApiProvider = categoryApiProvider;
	}

	@Override
	public CategoryRepository get() {
		return provideInstance(module, contextProvider, categoryApiProvider);
	}

	public static CategoryRepository provideInstance(RepositoryModule module,
			Provider<Context> contextProvider, Provider<CategoryApi> categoryApiProvider) {
		// Java evaluates arguments left to right, so the Context provider is queried before the
		// CategoryApi provider on each call.
		return proxyProvidesCategoryRepository(module, contextProvider.get(), categoryApiProvider.get());
	}

	public static RepositoryModule_ProvidesCategoryRepositoryFactory create(
			RepositoryModule module, Provider<Context> contextProvider,
			Provider<CategoryApi> categoryApiProvider) {
		// The arguments must follow the constructor's order: module, then Context, then
		// CategoryApi.
		return new RepositoryModule_ProvidesCategoryRepositoryFactory(module, contextProvider,
				categoryApiProvider);
	}
	public static CategoryRepository proxyProvidesCategoryRepository(
			RepositoryModule instance, Context context, CategoryApi categoryApi) {
		return Preconditions.checkNotNull(instance.providesCategoryRepository(context, categoryApi),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
