/*
 * Dagger members injector for SignalRConnection. It keeps providers for KServerInteractor and
 * ChatViewModel. In injectMembers it gets one object from each and assigns it to the connection's
 * package-visible mInteractor and mViewModel fields, interactor first. The static create factory
 * wraps the two providers, and the static inject methods each perform one assignment on their own.
 */
package com.evdedex.kasamba.android.nativeChat.model;

import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalRConnection_MembersInjector implements MembersInjector<SignalRConnection> {
  private final Provider<KServerInteractor> mInteractorProvider;

  private final Provider<ChatViewModel> mViewModelProvider;

  public SignalRConnection_MembersInjector(
      Provider<KServerInteractor> mInteractorProvider,
      Provider<ChatViewModel> mViewModelProvider) {
    this.mInteractorProvider = mInteractorProvider;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<SignalRConnection> create(
      Provider<KServerInteractor> mInteractorProvider,
      Provider<ChatViewModel> mViewModelProvider) {
    return new SignalRConnection_MembersInjector(mInteractorProvider, mViewModelProvider);
  }

  @Override
  public void injectMembers(SignalRConnection instance) {
    // Each call takes new values from the providers; whether they are shared instances depends on
    // how the providers are bound.
    injectMInteractor(instance, mInteractorProvider.get());
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMInteractor(SignalRConnection instance, KServerInteractor mInteractor) {
    instance.mInteractor = mInteractor;
  }

  public static void injectMViewModel(SignalRConnection instance, ChatViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
