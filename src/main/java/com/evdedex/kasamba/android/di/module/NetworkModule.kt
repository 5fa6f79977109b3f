/*
 * Builds the HTTP stack for the app's REST services: two OkHttp clients, two singleton Retrofit
 * instances on the same base URL, and the service interfaces created from them. Data flows from a
 * fresh OkHttp builder into a named client, from the client into a named Retrofit, and from that
 * Retrofit into each API proxy. The WithAuth chain adds AuthInterceptor to every request, while
 * the Default chain adds ConnectivityInterceptor instead; which chain an API uses is set only by
 * the @Named qualifier on its provider's parameter.
 */
package com.evdedex.kasamba.android.di.module

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.evdedex.kasamba.android.abtest.data.AbTestApi
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.authentication.data.AuthenticationApi
import com.evdedex.kasamba.android.authentication.data.SilentAuthenticationApi
import com.evdedex.kasamba.android.authentication.data.TokenApi
import com.evdedex.kasamba.android.category.data.CategoryApi
import com.evdedex.kasamba.android.configuration.data.ConfigurationApi
import com.evdedex.kasamba.android.di.AuthInterceptor
import com.evdedex.kasamba.android.experts.data.ExpertsApi
import com.evdedex.kasamba.android.experts.data.MyExpertsApi
import com.evdedex.kasamba.android.experts.data.SearchExpertsApi
import com.evdedex.kasamba.android.localization.data.LocalizationApi
import com.evdedex.kasamba.android.memberdetails.data.MemberDetailsApi
import com.evdedex.kasamba.android.messages.data.MessagesApi
import com.evdedex.kasamba.android.mywallet.data.WalletApi
import com.evdedex.kasamba.android.network.ConnectivityInterceptor
import com.evdedex.kasamba.android.newadviserprofile.data.AdviserRetrofitApi
import com.evdedex.kasamba.android.notifications.data.SubscriptionApi
import com.evdedex.kasamba.android.promotion.data.PromotionApi
import com.evdedex.kasamba.android.tracking.data.BannerDataApi
import com.evdedex.kasamba.android.tracking.data.EventsApi
import com.evdedex.kasamba.android.tracking.data.LogglyApi

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Unscoped, so each client provider gets its own builder; if this were a singleton, both named
     * clients would add interceptors to one shared builder and at least one client would carry the
     * other's interceptor.
     */
    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor()

    @Provides
    @Named("OkhttpWithAuth")
    fun providesAuthOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {

        return okHttpClientBuilder
            .apply {
                // Both timeouts are 10 seconds; a slow response fails with a timeout rather than
                // hanging the caller.
                readTimeout(10, TimeUnit.SECONDS)
                connectTimeout(10, TimeUnit.SECONDS)
            }
            .apply {
                // Added as an application interceptor, so it runs once per call, even when OkHttp
                // follows redirects or retries internally.
                addInterceptor(AuthInterceptor())
            }
            .build()
    }

    @Provides
    @Named("OkhttpDefault")
    fun providesOkHttpClient(
            okHttpClientBuilder: OkHttpClient.Builder,
            httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {

        return okHttpClientBuilder
                .apply {
                    readTimeout(10, TimeUnit.SECONDS)
                    connectTimeout(10, TimeUnit.SECONDS)
                }
                .apply {
                    // The application context is fetched when this client is built, which happens
                    // when RetrofitDefault is first created, not when the module is constructed.
                    addInterceptor(ConnectivityInterceptor(KasambaApplication.getAppContext()))
                }
                .build()
    }

    @Provides
    @Named("RetrofitWithAuth")
    @Singleton
    fun providesAuthRetrofit(
            @Named("OkhttpWithAuth") okHttpClient: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
                .baseUrl("https://api.service.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
    }

    @Provides
    @Named("RetrofitDefault")
    @Singleton
    fun providesRetrofit(
        @Named("OkhttpDefault") okHttpClient: OkHttpClient
    ): Retrofit {
        // Same base URL and adapters as RetrofitWithAuth; the two differ only in the client, so
        // switching a service between them changes its interceptors, not its endpoints.
        return Retrofit.Builder()
            .baseUrl("https://api.service.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
    }

    /**
     * Each API provider is unscoped, so every injection gets a new proxy from retrofit.create; the
     * proxies share the singleton Retrofit and its client.
     */
    @Provides
    fun providesUnlimitedAppApi(@Named("RetrofitWithAuth") retrofit: Retrofit): AdviserRetrofitApi =
            retrofit.create(AdviserRetrofitApi::class.java)

    @Provides
    fun providesLocalizationApi(@Named("RetrofitDefault") retrofit: Retrofit): LocalizationApi =
        retrofit.create(LocalizationApi::class.java)

    @Provides
    fun providesConfigurationApi(@Named("RetrofitDefault") retrofit: Retrofit): ConfigurationApi =
        retrofit.create(ConfigurationApi::class.java)

    /**
     * Uses the Default chain, so these calls go out without AuthInterceptor; the Localization,
     * Configuration, AbTest, Loggly and Category services are wired the same way.
     */
    @Provides
    fun providesAuthenticationApi(@Named("RetrofitDefault") retrofit: Retrofit): AuthenticationApi =
            retrofit.create(AuthenticationApi::class.java)

    @Provides
    fun providesSilentAuthenticationApi(@Named("RetrofitWithAuth") retrofit: Retrofit): SilentAuthenticationApi =
        retrofit.create(SilentAuthenticationApi::class.java)


    @Provides
    fun providesAbTestApi(@Named("RetrofitDefault") retrofit: Retrofit): AbTestApi =
        retrofit.create(AbTestApi::class.java)

    @Provides
    fun providesExpertsApi(@Named("RetrofitWithAuth") retrofit: Retrofit): ExpertsApi =
        retrofit.create(ExpertsApi::class.java)

    @Provides
    fun providesMyExpertsApi(@Named("RetrofitWithAuth") retrofit: Retrofit): MyExpertsApi =
        retrofit.create(MyExpertsApi::class.java)

    @Provides
    fun providesSearchExpertsApi(@Named("RetrofitWithAuth") retrofit: Retrofit): SearchExpertsApi =
            retrofit.create(SearchExpertsApi::class.java)

    @Provides
    fun providesLogglyApi(@Named("RetrofitDefault") retrofit: Retrofit): LogglyApi =
            retrofit.create(LogglyApi::class.java)

    @Provides
    fun providesWalletApi(@Named("RetrofitWithAuth") retrofit: Retrofit): WalletApi =
        retrofit.create(WalletApi::class.java)

    @Provides
    fun providesCategoryApi(@Named("RetrofitDefault") retrofit: Retrofit): CategoryApi =
        retrofit.create(CategoryApi::class.java)

    @Provides
    fun providesEventApi(@Named("RetrofitWithAuth") retrofit: Retrofit): EventsApi =
        retrofit.create(EventsApi::class.java)

    /**
     * Token calls go through the WithAuth chain, so AuthInterceptor also runs on them.
     */
    @Provides
    fun providesTokenApi(@Named("RetrofitWithAuth") retrofit: Retrofit): TokenApi =
        retrofit.create(TokenApi::class.java)

    @Provides
    fun providesMessagesApi(@Named("RetrofitWithAuth") retrofit: Retrofit): MessagesApi =
        retrofit.create(MessagesApi::class.java)

    @Provides
    fun providesPromotionApi(@Named("RetrofitWithAuth") retrofit: Retrofit): PromotionApi =
        retrofit.create(PromotionApi::class.java)

    @Provides
    fun providesMemberDetailsApi(@Named("RetrofitWithAuth") retrofit: Retrofit): MemberDetailsApi =
        retrofit.create(MemberDetailsApi::class.java)

    @Provides
    fun providesBannerDataApi(@Named("RetrofitWithAuth") retrofit: Retrofit): BannerDataApi =
        retrofit.create(BannerDataApi::class.java)

    @Provides
    fun providesSubscriptionApi(@Named("RetrofitWithAuth") retrofit: Retrofit): SubscriptionApi =
        retrofit.create(SubscriptionApi::class.java)

}
