/*
 * Supplies SilentAuthenticationApi instances to Dagger. get() takes a Retrofit from the stored
 * provider, hands it to NetworkModule.providesSilentAuthenticationApi and rejects a null result.
 * No instance is kept, so each get() runs the module method again.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.authentication.data.SilentAuthenticationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSilentAuthenticationApiFactory
		implements Factory<SilentAuthenticationApi> {
	private final NetworkModule module;

	private final Provider<Retrofit> retrofitProvider;

	/**
	 * Only stores the module and the provider; no Retrofit is fetched until get() is called.
	 */
	public NetworkModule_ProvidesSilentAuthenticationApiFactory(
			NetworkModule module, Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public SilentAuthenticationApi get() {
		return provideInstance(module, retrofitProvider);
	}

	public static SilentAuthenticationApi provideInstance(NetworkModule module,
			Provider<Retrofit> retrofitProvider) {
		return proxyProvidesSilentAuthenticationApi(module, retrofitProvider.get());
	}

	public static NetworkModule_ProvidesSilentAuthenticationApiFactory create(
			NetworkModule module, Provider<Retrofit> retrofitProvider) {
		return new NetworkModule_ProvidesSilentAuthenticationApiFactory(module,
				retrofitProvider);
	}

	public static SilentAuthenticationApi proxyProvidesSilentAuthenticationApi(
			NetworkModule instance, Retrofit retrofit) {
		// Dagger's checkNotNull throws a NullPointerException with this message if the module
		// returns null, so get() either returns a non-null API or throws.
		return Preconditions.checkNotNull(
				instance.providesSilentAuthenticationApi(retrofit),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
