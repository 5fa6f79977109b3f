/*
 * Supplies the chat objects, starting from a view model passed in at construction. The connection
 * and the interactor are created on first request and kept in fields, so repeated calls on one
 * module return the same objects. The presenter is read from the view model on every call.
 */
package com.evdedex.kasamba.android.di.module;

import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor;
import com.evdedex.kasamba.android.nativeChat.model.SignalRConnection;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewModel;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ChatModule {
    ChatViewModel mViewModel;
    SignalRConnection mConnection;
    KServerInteractor  mInteractor;


    public ChatModule(ChatViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Provides
    @Singleton
    public SignalRConnection getConenction(){
        // Lazy creation; a second call returns the stored object instead of building another one.
        if(mConnection == null){
            mConnection = new SignalRConnection();
        }
        return mConnection;
    }
    @Provides
    @Singleton
    public KServerInteractor getInteractor(){
        if(mInteractor == null){
            mInteractor = new KServerInteractor();
        }
        return mInteractor;
    }

    @Provides
    public ChatEventsPresenter getPresenter(){
        // Throws NullPointerException if the module was built with a null view model.
        return mViewModel.getPresenter();
    }
    @Provides
    public ChatViewModel getViewModel(){
        return mViewModel;
    }
}
