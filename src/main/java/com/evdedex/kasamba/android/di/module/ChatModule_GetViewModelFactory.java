/*
 * Adapts ChatModule.getViewModel to Factory: get and provideInstance delegate to
 * proxyGetViewModel. DaggerAppComponent calls that static method directly with its stored module
 * for each injection, with no provider caching.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.nativeChat.view.ChatViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_GetViewModelFactory implements Factory<ChatViewModel> {
  private final ChatModule module;

  public ChatModule_GetViewModelFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatViewModel get() {
    return provideInstance(module);
  }

  public static ChatViewModel provideInstance(ChatModule module) {
    return proxyGetViewModel(module);
  }

  public static ChatModule_GetViewModelFactory create(ChatModule module) {
    return new ChatModule_GetViewModelFactory(module);
  }

  public static ChatViewModel proxyGetViewModel(ChatModule instance) {
    // Null view model throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
