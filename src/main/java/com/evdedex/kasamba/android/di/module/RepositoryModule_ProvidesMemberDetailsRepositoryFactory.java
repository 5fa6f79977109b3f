/*
 * Supplies MemberDetailsRepository to Dagger by taking a MemberDetailsApi and a Context from their
 * providers and passing them to RepositoryModule.providesMemberDetailsRepository. Unlike the
 * Category, Configuration and Localization factories, this one puts the API before the Context,
 * and the constructor, provideInstance and the proxy method all keep that order. Each get()
 * queries both providers again and null-checks the module's result.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.memberdetails.data.MemberDetailsApi;
import com.evdedex.kasamba.android.memberdetails.repository.MemberDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesMemberDetailsRepositoryFactory
		implements Factory<MemberDetailsRepository> {
	private final RepositoryModule module;

	private final Provider<MemberDetailsApi> memberDetailsApiProvider;

	private final Provider<Context> contextProvider;

	/**
	 * The API provider comes first and the Context provider second. Passing them in the other
	 * order to create or to this constructor does not compile, because the Provider type arguments
	 * differ.
	 */
	public RepositoryModule_ProvidesMemberDetailsRepositoryFactory(
			RepositoryModule module, Provider<MemberDetailsApi> memberDetailsApiProvider,
			Provider<Context> contextProvider) {
		this.module = module;
		this.memberDetailsApiProvider = memberDetailsApiProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public MemberDetailsRepository get() {
		return provideInstance(module, memberDetailsApiProvider, contextProvider);
	}

	public static MemberDetailsRepository provideInstance(RepositoryModule module,
			Provider<MemberDetailsApi> memberDetailsApiProvider, Provider<Context> contextProvider) {
		// MemberDetailsApi is fetched before Context, since Java evaluates arguments left to
		// right.
		return proxyProvidesMemberDetailsRepository(module, memberDetailsApiProvider.get(), contextProvider.get());
	}

	public static RepositoryModule_ProvidesMemberDetailsRepositoryFactory create(
			RepositoryModule module, Provider<MemberDetailsApi> memberDetailsApiProvider,
			Provider<Context> contextProvider) {
		return new RepositoryModule_ProvidesMemberDetailsRepositoryFactory(module, memberDetailsApiProvider,
				contextProvider);
	}

	public static MemberDetailsRepository proxyProvidesMemberDetailsRepository(RepositoryModule instance,
			MemberDetailsApi memberDetailsApi, Context context) {
		return Preconditions.checkNotNull(
				instance.providesMemberDetailsRepository(memberDetailsApi, context),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
