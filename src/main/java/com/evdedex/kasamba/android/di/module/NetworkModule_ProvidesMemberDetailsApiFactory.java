/*
 * Produces a MemberDetailsApi by calling NetworkModule.providesMemberDetailsApi with a Retrofit
 * fetched from the injected provider. Control runs from get() to provideInstance to
 * proxyProvidesMemberDetailsApi. The last two are static, so the same path works without an
 * instance of this class.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.memberdetails.data.MemberDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesMemberDetailsApiFactory implements Factory<MemberDetailsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesMemberDetailsApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberDetailsApi get() {
    return provideInstance(module, retrofitProvider);
  }

  /**
   * The provider lookup happens here on every call, and the Retrofit it returns is passed straight
   * through to the module.
   */
  public static MemberDetailsApi provideInstance(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesMemberDetailsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesMemberDetailsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesMemberDetailsApiFactory(module, retrofitProvider);
  }

  public static MemberDetailsApi proxyProvidesMemberDetailsApi(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.providesMemberDetailsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
