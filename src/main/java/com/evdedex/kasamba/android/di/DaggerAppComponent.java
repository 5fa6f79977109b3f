/*
 * Builds the chat objects behind AppComponent and sets them into the fields of instances that
 * callers hand in. A Builder must get a non-null ChatModule before build(), and initialize then
 * takes it. The interactor and the connection come through DoubleCheck providers, so one component
 * hands out one cached instance of each, while the presenter and the view model are fetched from
 * the module on every injection. Each public inject method passes its argument to a private helper
 * that sets its fields through that class's members injector.
 */
package com.evdedex.kasamba.android.di;

import com.evdedex.kasamba.android.di.module.ChatModule;
import com.evdedex.kasamba.android.di.module.ChatModule_GetConenctionFactory;
import com.evdedex.kasamba.android.di.module.ChatModule_GetInteractorFactory;
import com.evdedex.kasamba.android.di.module.ChatModule_GetPresenterFactory;
import com.evdedex.kasamba.android.di.module.ChatModule_GetViewModelFactory;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor_MembersInjector;
import com.evdedex.kasamba.android.nativeChat.model.SignalRConnection;
import com.evdedex.kasamba.android.nativeChat.model.SignalRConnection_MembersInjector;
import com.evdedex.kasamba.android.nativeChat.presenter.CharByCharPresenter;
import com.evdedex.kasamba.android.nativeChat.presenter.CharByCharPresenter_MembersInjector;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter_MembersInjector;
import com.evdedex.kasamba.android.nativeChat.view.ChatAdapter;
import com.evdedex.kasamba.android.nativeChat.view.ChatAdapter_MembersInjector;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewInterface;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Same module object the providers below were created with, kept for the uncached presenter and
   * view model lookups.
   */
  private ChatModule chatModule;

  /**
   * Memoized: the first get() calls ChatModule.getInteractor, and every later get() returns that
   * same object, so chat events presenters and connections share one interactor.
   */
  private Provider<KServerInteractor> getInteractorProvider;

  /**
   * Memoized like the interactor provider, so every injected KServerInteractor receives the same
   * connection.
   */
  private Provider<SignalRConnection> getConenctionProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Both providers take builder.chatModule directly, so this assignment order does not change
    // what they see.
    this.getInteractorProvider = DoubleCheck.provider(ChatModule_GetInteractorFactory.create(builder.chatModule));
    this.chatModule = builder.chatModule;
    this.getConenctionProvider = DoubleCheck.provider(ChatModule_GetConenctionFactory.create(builder.chatModule));
  }

  // ChatViewInterface has no members to inject
  @Override
  public void inject(ChatViewInterface cvi) {
  }

  @Override
  public void inject(ChatEventsPresenter presenter) {
    injectChatEventsPresenter(presenter);
  }

  @Override
  public void inject(KServerInteractor interactor) {
    injectKServerInteractor(interactor);
  }

  @Override
  public void inject(SignalRConnection connection) {
    injectSignalRConnection(connection);
  }

  @Override
  public void inject(CharByCharPresenter presenter) {
    injectCharByCharPresenter(presenter);
  }

  @Override
  public void inject(ChatAdapter adapter) {
    injectChatAdapter(adapter);
  }

  private ChatEventsPresenter injectChatEventsPresenter(ChatEventsPresenter instance) {
    // Same interactor instance that injectSignalRConnection passes to the connection.
    ChatEventsPresenter_MembersInjector.injectMInteractor(instance, getInteractorProvider.get());
    // Not cached by the component; the module returns whatever view model it was constructed with,
    // on each call.
    ChatEventsPresenter_MembersInjector.injectMViewModel(instance, ChatModule_GetViewModelFactory.proxyGetViewModel(chatModule));
    return instance;
  }

  private KServerInteractor injectKServerInteractor(KServerInteractor instance) {
    // Calls ChatModule.getPresenter each time, which asks the view model for its presenter; a null
    // presenter makes checkNotNull throw NullPointerException.
    KServerInteractor_MembersInjector.injectMPresnter(instance, ChatModule_GetPresenterFactory.proxyGetPresenter(chatModule));
    // Fields are set on objects that already exist, so interactor and connection can point at each
    // other without a construction cycle.
    KServerInteractor_MembersInjector.injectMConnection(instance, getConenctionProvider.get());
    return instance;
  }

  private SignalRConnection injectSignalRConnection(SignalRConnection instance) {
    SignalRConnection_MembersInjector.injectMInteractor(instance, getInteractorProvider.get());
    SignalRConnection_MembersInjector.injectMViewModel(instance, ChatModule_GetViewModelFactory.proxyGetViewModel(chatModule));
    return instance;
  }

  private CharByCharPresenter injectCharByCharPresenter(CharByCharPresenter instance) {
    CharByCharPresenter_MembersInjector.injectMViewModel(instance, ChatModule_GetViewModelFactory.proxyGetViewModel(chatModule));
    CharByCharPresenter_MembersInjector.injectMPresenter(instance, ChatModule_GetPresenterFactory.proxyGetPresenter(chatModule));
    return instance;
  }

  private ChatAdapter injectChatAdapter(ChatAdapter instance) {
    ChatAdapter_MembersInjector.injectMViewModel(instance, ChatModule_GetViewModelFactory.proxyGetViewModel(chatModule));
    ChatAdapter_MembersInjector.injectMPresenter(instance, ChatModule_GetPresenterFactory.proxyGetPresenter(chatModule));
    return instance;
  }

  public static final class Builder {
    private ChatModule chatModule;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException when chatModule(...) was never called.
     */
    public AppComponent build() {
      if (chatModule == null) {
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder chatModule(ChatModule chatModule) {
      // A null argument throws NullPointerException here, before build() is reached.
      this.chatModule = Preconditions.checkNotNull(chatModule);
      return this;
    }
  }
}
