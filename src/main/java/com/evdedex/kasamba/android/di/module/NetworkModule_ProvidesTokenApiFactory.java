/*
 * Produces TokenApi objects for Dagger. get() delegates to provideInstance, which takes a Retrofit
 * from its provider and passes it to NetworkModule.providesTokenApi.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.authentication.data.TokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesTokenApiFactory
		implements Factory<TokenApi> {
	private final NetworkModule module;

	private final Provider<Retrofit> retrofitProvider;

	public NetworkModule_ProvidesTokenApiFactory(
			NetworkModule module, Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	/**
	 * No result is kept in a field, so each call reaches the module method again.
	 */
	@Override
	public TokenApi get() {
		return provideInstance(module, retrofitProvider);
	}

	public static TokenApi provideInstance(NetworkModule module,
			Provider<Retrofit> retrofitProvider) {
		return proxyProvidesTokenApi(module, retrofitProvider.get());
	}

	/**
	 * Has the same effect as the constructor, but is static so callers can build the factory
	 * without naming the constructor.
	 */
	public static NetworkModule_ProvidesTokenApiFactory create(
			NetworkModule module, Provider<Retrofit> retrofitProvider) {
		return new NetworkModule_ProvidesTokenApiFactory(module, retrofitProvider);
	}

	public static TokenApi proxyProvidesTokenApi(
			NetworkModule instance, Retrofit retrofit) {
		// Fails fast with a NullPointerException carrying this message if providesTokenApi returns
		// null.
		return Preconditions.checkNotNull(instance.providesTokenApi(retrofit),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
