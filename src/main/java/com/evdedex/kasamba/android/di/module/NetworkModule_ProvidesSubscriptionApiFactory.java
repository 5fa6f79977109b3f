/*
 * Builds SubscriptionApi for Dagger by passing a Retrofit taken from the provider into
 * NetworkModule.providesSubscriptionApi. The static create and proxy methods let other code build
 * the factory, or call the module method directly, without an instance.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.notifications.data.SubscriptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSubscriptionApiFactory
		implements Factory<SubscriptionApi> {
	private final NetworkModule module;

	private final Provider<Retrofit> retrofitProvider;

	public NetworkModule_ProvidesSubscriptionApiFactory(NetworkModule module,
			Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public SubscriptionApi get() {
		return provideInstance(module, retrofitProvider);
	}

	public static SubscriptionApi provideInstance(NetworkModule module,
			Provider<Retrofit> retrofitProvider) {
		// The provider is asked for a Retrofit on every call rather than once in the constructor.
		return proxyProvidesSubscriptionApi(module, retrofitProvider.get());
	}

	public static NetworkModule_ProvidesSubscriptionApiFactory create(
			NetworkModule module, Provider<Retrofit> retrofitProvider) {
		return new NetworkModule_ProvidesSubscriptionApiFactory(module, retrofitProvider);
	}

	public static SubscriptionApi proxyProvidesSubscriptionApi(NetworkModule instance,
			Retrofit retrofit) {
		// A null from the module method becomes a NullPointerException with the message below
		// instead of a null return.
		return Preconditions.checkNotNull(instance.providesSubscriptionApi(retrofit),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
