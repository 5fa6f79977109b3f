package com.evdedex.kasamba.android.di;

import com.evdedex.kasamba.android.di.module.ChatModule;
import com.evdedex.kasamba.android.nativeChat.model.Kserver.KServerInteractor;
import com.evdedex.kasamba.android.nativeChat.model.SignalRConnection;
import com.evdedex.kasamba.android.nativeChat.presenter.CharByCharPresenter;
import com.evdedex.kasamba.android.nativeChat.presenter.ChatEventsPresenter;
import com.evdedex.kasamba.android.nativeChat.view.ChatAdapter;
import com.evdedex.kasamba.android.nativeChat.view.ChatViewInterface;

import dagger.Component;

import javax.inject.Singleton;

//Component is the dip interface that dagger generate a
// requested src from given modules + singlton to force only one instance

@Singleton
@Component(modules = {ChatModule.class})
public interface AppComponent {

    // Each inject method fills the @Inject fields of an object made elsewhere, and nothing else
    // does. @Singleton bindings are shared within one component instance, not across separately
    // built components.
    void inject(ChatEventsPresenter chep);
    void inject(KServerInteractor ksi);
    void inject(SignalRConnection src);
    void inject(CharByCharPresenter chap);
    void inject(ChatAdapter adapter);
    void inject(ChatViewInterface cvi);
}
