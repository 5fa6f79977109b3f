package com.evdedex.kasamba.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Produces an OkHttpClient by resolving an OkHttpClient.Builder and an HttpLoggingInterceptor from
 * their providers and passing both to NetworkModule.providesAuthOkHttpClient. The dependencies and
 * the client are not cached here: every get() resolves both providers and calls the module method
 * again, and a null result is rejected.
 */
public final class NetworkModule_ProvidesAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Resolved on every get(), so how many builders are created depends on that provider's scoping,
   * not on this class.
   */
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvidesAuthOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, okHttpClientBuilderProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // Java evaluates arguments left to right, so the builder is obtained before the logging
    // interceptor, and both are resolved before the module method runs.
    return proxyProvidesAuthOkHttpClient(
        module, okHttpClientBuilderProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesAuthOkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkModule_ProvidesAuthOkHttpClientFactory(
        module, okHttpClientBuilderProvider, httpLoggingInterceptorProvider);
  }

  /**
   * A static entry point for callers that already hold both dependencies, skipping the providers
   * but keeping the same null check.
   */
  public static OkHttpClient proxyProvidesAuthOkHttpClient(
      NetworkModule instance,
      OkHttpClient.Builder okHttpClientBuilder,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client fails here with NullPointerException and this message, since the provides
    // method is not marked nullable.
    return Preconditions.checkNotNull(
        instance.providesAuthOkHttpClient(okHttpClientBuilder, httpLoggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
