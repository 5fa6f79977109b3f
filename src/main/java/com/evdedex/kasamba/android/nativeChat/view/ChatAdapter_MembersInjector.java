/*
 * Assigns a ChatAdapter's view model and presenter from two providers. create wraps the providers,
 * and injectMembers asks each provider for a value on every call. It hands each value to a static
 * setter that writes the field directly, so both fields must be visible within this package.
 */
package com.evdedex.kasamba.android.nativeChat.view;

import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatAdapter_MembersInjector implements MembersInjector<ChatAdapter> {

 private final Provider<ChatViewModel> mViewModelProvider;
  private final Provider<ChatEventsPresenter> mPresenterProvider;

  public ChatAdapter_MembersInjector(
      Provider<ChatViewModel> mViewModelProvider,
      Provider<ChatEventsPresenter> mPresenterProvider) {

      this.mViewModelProvider = mViewModelProvider;
      this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatAdapter> create(
      Provider<ChatViewModel> mViewModelProvider,
      Provider<ChatEventsPresenter> mPresenterProvider) {

      return new ChatAdapter_MembersInjector(mViewModelProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatAdapter instance) {

      // The view model is assigned before the presenter; each get() may return a new or a shared
      // instance, depending on how the provider is bound.
      injectMViewModel(instance, this.mViewModelProvider.get());
    injectMPresenter(instance, this.mPresenterProvider.get());
  }

  public static void injectMViewModel(ChatAdapter instance, ChatViewModel mViewModel) {
      instance.mViewModel = mViewModel;
  }

  public static void injectMPresenter(ChatAdapter instance, ChatEventsPresenter mPresenter) {
      instance.mPresenter = mPresenter;
  }
}
