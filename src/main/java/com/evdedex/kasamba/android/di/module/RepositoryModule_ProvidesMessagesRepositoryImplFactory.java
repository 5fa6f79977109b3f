/*
 * Builds the MessagesRepository for Dagger from a MessagesApi, an Android Context and a TokenApi.
 * Each comes from its own provider and is passed to
 * RepositoryModule.providesMessagesRepositoryImpl. The bound type is the MessagesRepository
 * interface even though the module method's name ends in Impl, so injection sites receive the
 * interface type. Every get() call queries all three providers again and runs the module method,
 * and a null result is rejected.
 */
package com.evdedex.kasamba.android.di.module;

import android.content.Context;

import com.evdedex.kasamba.android.authentication.data.TokenApi;
import com.evdedex.kasamba.android.messages.data.MessagesApi;
import com.evdedex.kasamba.android.messages.domain.repository.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesMessagesRepositoryImplFactory
		implements Factory<MessagesRepository> {
	private final RepositoryModule module;

	private final Provider<MessagesApi> messagesApiProvider;

	private final Provider<Context> contextProvider;

	/**
	 * TokenApi is a separate dependency alongside MessagesApi, so building this repository needs
	 * both APIs.
	 */
	private final Provider<TokenApi> tokenApiProvider;

	public RepositoryModule_ProvidesMessagesRepositoryImplFactory(
			RepositoryModule module, Provider<MessagesApi> messagesApiProvider,
			Provider<Context> contextProvider, Provider<TokenApi> tokenApiProvider) {
		this.module = module;
		this.messagesApiProvider = messagesApiProvider;
		this.contextProvider = contextProvider;
		this.tokenApiProvider = tokenApiProvider;
	}

	@Override
	public MessagesRepository get() {
		return provideInstance(module, messagesApiProvider, contextProvider, tokenApiProvider);
	}

	public static MessagesRepository provideInstance(RepositoryModule module,
			Provider<MessagesApi> messagesApiProvider, Provider<Context> contextProvider,
			Provider<TokenApi> tokenApiProvider) {
		// Providers are queried left to right: MessagesApi, then Context, then TokenApi. An
		// exception from one stops the providers after it from being queried.
		return proxyProvidesMessagesRepositoryImpl(module, messagesApiProvider.get(), contextProvider.get(),
				tokenApiProvider.get());
	}

	public static RepositoryModule_ProvidesMessagesRepositoryImplFactory create(
			RepositoryModule module, Provider<MessagesApi> messagesApiProvider,
			Provider<Context> contextProvider, Provider<TokenApi> tokenApiProvider) {
		return new RepositoryModule_ProvidesMessagesRepositoryImplFactory(module, messagesApiProvider,
				contextProvider, tokenApiProvider);
	}

	public static MessagesRepository proxyProvidesMessagesRepositoryImpl(RepositoryModule instance,
			MessagesApi messagesApi, Context context, TokenApi tokenApi) {
		// checkNotNull throws a NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(
				instance.providesMessagesRepositoryImpl(messagesApi, context, tokenApi),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
