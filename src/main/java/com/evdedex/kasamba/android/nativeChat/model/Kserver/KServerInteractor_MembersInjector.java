/*
 * Dagger members injector for KServerInteractor. It holds providers for the chat presenter and the
 * SignalR connection. In injectMembers it takes one instance from each provider and writes it into
 * the interactor's package-visible fields, presenter first, then connection. The static inject
 * methods perform each single assignment and can be called without an injector instance.
 */
package com.evdedex.kasamba.android.nativeChat.model.Kserver;

import com.evdedex.kasamba.android.nativeChat.model.SignalRConnection;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KServerInteractor_MembersInjector implements MembersInjector<KServerInteractor> {
  private final Provider<ChatEventsPresenter> mPresnterProvider;

  private final Provider<SignalRConnection> mConnectionProvider;

  public KServerInteractor_MembersInjector(
      Provider<ChatEventsPresenter> mPresnterProvider,
      Provider<SignalRConnection> mConnectionProvider) {
    this.mPresnterProvider = mPresnterProvider;
    this.mConnectionProvider = mConnectionProvider;
  }

  public static MembersInjector<KServerInteractor> create(
      Provider<ChatEventsPresenter> mPresnterProvider,
      Provider<SignalRConnection> mConnectionProvider) {
    return new KServerInteractor_MembersInjector(mPresnterProvider, mConnectionProvider);
  }

  @Override
  public void injectMembers(KServerInteractor instance) {
    // Each call takes new values from the providers; whether they are shared instances depends on
    // how the providers are bound.
    injectMPresnter(instance, mPresnterProvider.get());
    injectMConnection(instance, mConnectionProvider.get());
  }

  public static void injectMPresnter(KServerInteractor instance, ChatEventsPresenter mPresnter) {
    instance.mPresnter = mPresnter;
  }

  public static void injectMConnection(KServerInteractor instance, SignalRConnection mConnection) {
    instance.mConnection = mConnection;
  }
}
