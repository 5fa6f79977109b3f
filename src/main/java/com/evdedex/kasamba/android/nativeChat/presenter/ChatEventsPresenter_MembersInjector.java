/*
 * Fills the presenter's two injected fields from providers. injectMembers takes one instance from
 * each provider and hands it to a static helper that writes the field directly, which works
 * because the fields are package-visible.
 */
package com.evdedex.kasamba.android.nativeChat.presenter;

import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatEventsPresenter_MembersInjector implements MembersInjector<ChatEventsPresenter> {
    private final Provider<KServerInteractor> mInteractorProvider;
    private final Provider<ChatViewModel> mViewModelProvider;

    public ChatEventsPresenter_MembersInjector(Provider<KServerInteractor> mInteractorProvider, Provider<ChatViewModel> mViewModelProvider) {
        this.mInteractorProvider = mInteractorProvider;
        this.mViewModelProvider = mViewModelProvider;
    }

    public static MembersInjector<ChatEventsPresenter> create(Provider<KServerInteractor> mInteractorProvider, Provider<ChatViewModel> mViewModelProvider) {
        return new ChatEventsPresenter_MembersInjector(mInteractorProvider, mViewModelProvider);
    }

    /**
     * Each call asks both providers again, so whether instances are shared depends on how the
     * providers are scoped.
     */
    @Override
    public void injectMembers(ChatEventsPresenter instance) {
        injectMInteractor(instance, mInteractorProvider.get());
        injectMViewModel(instance, mViewModelProvider.get());
    }

    /**
     * Static, so a single field can be set without a full injectMembers pass.
     */
    public static void injectMInteractor(ChatEventsPresenter instance, KServerInteractor mInteractor) {
        instance.mInteractor = mInteractor;
    }

    public static void injectMViewModel(ChatEventsPresenter instance, ChatViewModel mViewModel) {
        instance.mViewModel = mViewModel;
    }
}
