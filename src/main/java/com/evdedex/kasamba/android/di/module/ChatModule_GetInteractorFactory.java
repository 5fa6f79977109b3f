/*
 * Adapts ChatModule.getInteractor to Factory: get() goes through provideInstance to
 * proxyGetInteractor. DaggerAppComponent wraps the factory in a DoubleCheck provider, so per
 * component the module method runs only until one instance exists.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_GetInteractorFactory implements Factory<KServerInteractor> {
  private final ChatModule module;

  public ChatModule_GetInteractorFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public KServerInteractor get() {
    return provideInstance(module);
  }

  public static KServerInteractor provideInstance(ChatModule module) {
    return proxyGetInteractor(module);
  }

  public static ChatModule_GetInteractorFactory create(ChatModule module) {
    return new ChatModule_GetInteractorFactory(module);
  }

  public static KServerInteractor proxyGetInteractor(ChatModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.getInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
