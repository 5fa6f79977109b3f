/*
 * Supplies an AdviserRetrofitApi to Dagger by handing a Retrofit from the provider to
 * NetworkModule.providesUnlimitedAppApi and null-checking the result. get(), provideInstance and
 * proxyProvidesUnlimitedAppApi form a chain, each adding one step: reading the stored fields,
 * taking a value from the provider, then calling the module.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.newadviserprofile.data.AdviserRetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesUnlimitedAppApiFactory
		implements Factory<AdviserRetrofitApi> {
	private final NetworkModule module;

	/**
	 * Held without being called; get() is called on it only when an AdviserRetrofitApi is
	 * requested.
	 */
	private final Provider<Retrofit> retrofitProvider;

	public NetworkModule_ProvidesUnlimitedAppApiFactory(NetworkModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public AdviserRetrofitApi get() {
		return provideInstance(module, retrofitProvider);
	}

	public static AdviserRetrofitApi provideInstance(NetworkModule module,
			Provider<Retrofit> retrofitProvider) {
		return proxyProvidesUnlimitedAppApi(module, retrofitProvider.get());
	}

	public static NetworkModule_ProvidesUnlimitedAppApiFactory create(
			NetworkModule module, Provider<Retrofit> retrofitProvider) {
		return new NetworkModule_ProvidesUnlimitedAppApiFactory(module, retrofitProvider);
	}

	public static AdviserRetrofitApi proxyProvidesUnlimitedAppApi(NetworkModule instance,
			Retrofit retrofit) {
		// The bound type is AdviserRetrofitApi while the module method is providesUnlimitedAppApi,
		// so this line depends on that method name and its return type in NetworkModule.
		return Preconditions.checkNotNull(instance.providesUnlimitedAppApi(retrofit),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
