/*
 * Gives MessagesFragment a subcomponent for member injection and adds that subcomponent's builder
 * to the fragment factory map under MessagesFragment.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.messages.presentation.messageslist.MessagesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetMessagesFragment.MessagesFragmentSubcomponent.class)
public abstract class FragmentsModule_GetMessagesFragment {
  private FragmentsModule_GetMessagesFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MessagesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MessagesFragmentSubcomponent.Builder builder);

  /**
   * As a subcomponent it inherits the parent graph's bindings, so the fragment's injected members
   * can draw on anything the enclosing component provides.
   */
  @Subcomponent
  public interface MessagesFragmentSubcomponent extends AndroidInjector<MessagesFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<MessagesFragment> {}
  }
}
