/*
 * Adapts ChatModule.getConenction to the Factory interface: get and provideInstance both end in
 * proxyGetConenction, which calls the module. Nothing is cached here, and DaggerAppComponent wraps
 * this factory in DoubleCheck.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.nativeChat.model.SignalRConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_GetConenctionFactory implements Factory<SignalRConnection> {
  private final ChatModule module;

  public ChatModule_GetConenctionFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public SignalRConnection get() {
    return provideInstance(module);
  }

  public static SignalRConnection provideInstance(ChatModule module) {
    return proxyGetConenction(module);
  }

  public static ChatModule_GetConenctionFactory create(ChatModule module) {
    return new ChatModule_GetConenctionFactory(module);
  }

  public static SignalRConnection proxyGetConenction(ChatModule instance) {
    // A null result throws NullPointerException carrying this message instead of being passed on.
    return Preconditions.checkNotNull(instance.getConenction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
