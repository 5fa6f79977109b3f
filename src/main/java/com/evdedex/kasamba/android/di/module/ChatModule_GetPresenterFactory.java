/*
 * Adapts ChatModule.getPresenter to Factory by routing get and provideInstance to
 * proxyGetPresenter. DaggerAppComponent calls proxyGetPresenter directly on each injection, so the
 * presenter is re-read from the view model every time.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_GetPresenterFactory implements Factory<ChatEventsPresenter> {
  private final ChatModule module;

  public ChatModule_GetPresenterFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatEventsPresenter get() {
    return provideInstance(module);
  }

  public static ChatEventsPresenter provideInstance(ChatModule module) {
    return proxyGetPresenter(module);
  }

  public static ChatModule_GetPresenterFactory create(ChatModule module) {
    return new ChatModule_GetPresenterFactory(module);
  }

  public static ChatEventsPresenter proxyGetPresenter(ChatModule instance) {
    // A null presenter from the view model fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
