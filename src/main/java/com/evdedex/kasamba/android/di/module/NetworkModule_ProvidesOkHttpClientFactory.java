/*
 * Assembles an OkHttpClient through NetworkModule.providesOkHttpClient from two injected
 * providers, one for an OkHttpClient.Builder and one for an HttpLoggingInterceptor. get() resolves
 * both providers on each call and passes the results to the module, builder first. It then rejects
 * a null client. No client is kept between calls.
 */
package com.evdedex.kasamba.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, okHttpClientBuilderProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // The builder is fetched before the interceptor because Java evaluates arguments left to
    // right. If the builder provider throws, the interceptor provider is never called.
    return proxyProvidesOkHttpClient(module, okHttpClientBuilderProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, okHttpClientBuilderProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient proxyProvidesOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder okHttpClientBuilder,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws NullPointerException with this message if providesOkHttpClient returns null.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(okHttpClientBuilder, httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
