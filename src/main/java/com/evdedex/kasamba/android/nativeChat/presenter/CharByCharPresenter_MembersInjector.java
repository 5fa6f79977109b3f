/*
 * Fills CharByCharPresenter's two injected fields: injectMembers takes one value from each
 * provider and assigns mViewModel, then mPresenter. The static helpers write the package-visible
 * fields directly, so they also work without an injector instance; create is a factory that builds
 * the injector from the same two providers as the constructor.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

import com.evdedex.kasamba.android.nativeChat.view.ChatViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharByCharPresenter_MembersInjector
    implements MembersInjector<CharByCharPresenter> {
  private final Provider<ChatViewModel> mViewModelProvider;

  private final Provider<ChatEventsPresenter> mPresenterProvider;

  public CharByCharPresenter_MembersInjector(
      Provider<ChatViewModel> mViewModelProvider,
      Provider<ChatEventsPresenter> mPresenterProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CharByCharPresenter> create(
      Provider<ChatViewModel> mViewModelProvider,
      Provider<ChatEventsPresenter> mPresenterProvider) {
    return new CharByCharPresenter_MembersInjector(mViewModelProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CharByCharPresenter instance) {
    // Each provider is asked on every injectMembers call, so whether the presenter gets shared or
    // new objects depends on how the providers are bound.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMViewModel(
      CharByCharPresenter instance, ChatViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMPresenter(
      CharByCharPresenter instance, ChatEventsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
