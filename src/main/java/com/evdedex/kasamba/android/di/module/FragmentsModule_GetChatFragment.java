/*
 * Declares a subcomponent that injects ChatFragment and binds its builder into the androidx
 * fragment injector factory map under ChatFragment.class. The dagger-android support lookup for
 * that fragment class then yields this factory.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.nativeChat.view.ChatFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetChatFragment.ChatFragmentSubcomponent.class)
public abstract class FragmentsModule_GetChatFragment {
  /**
   * The module is abstract bindings only, so no instance exists.
   */
  private FragmentsModule_GetChatFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ChatFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChatFragment> {}
  }
}
