/*
 * Creates WalletApi instances for Dagger. On each request a Retrofit is taken from the provider
 * and passed to NetworkModule.providesWalletApi, and the result is checked for null.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.mywallet.data.WalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesWalletApiFactory
		implements Factory<WalletApi> {
	private final NetworkModule module;

	private final Provider<Retrofit> retrofitProvider;

	public NetworkModule_ProvidesWalletApiFactory(NetworkModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public WalletApi get() {
		return provideInstance(module, retrofitProvider);
	}

	/**
	 * Static, so the same construction path can be used without a factory instance; the provider
	 * is asked for its value here, once per call.
	 */
	public static WalletApi provideInstance(NetworkModule module,
			Provider<Retrofit> retrofitProvider) {
		return proxyProvidesWalletApi(module, retrofitProvider.get());
	}

	public static NetworkModule_ProvidesWalletApiFactory create(
			NetworkModule module, Provider<Retrofit> retrofitProvider) {
		return new NetworkModule_ProvidesWalletApiFactory(module, retrofitProvider);
	}

	public static WalletApi proxyProvidesWalletApi(
			NetworkModule instance, Retrofit retrofit) {
		// Throws a NullPointerException with this message when providesWalletApi returns null.
		return Preconditions.checkNotNull(instance.providesWalletApi(retrofit),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
