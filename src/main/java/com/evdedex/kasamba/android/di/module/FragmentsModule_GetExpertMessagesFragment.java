/*
 * Registers member injection for ExpertMessagesFragment: a child subcomponent for that fragment,
 * whose builder is published in the map of fragment injector factories under the fragment's class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.messages.presentation.expertmessages.ExpertMessagesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetExpertMessagesFragment.ExpertMessagesFragmentSubcomponent.class)
public abstract class FragmentsModule_GetExpertMessagesFragment {
  private FragmentsModule_GetExpertMessagesFragment() {}

  /**
   * No method body is needed because the builder extends AndroidInjector.Builder, which is itself
   * an AndroidInjector.Factory; a second binding under the same class key would be rejected as a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @FragmentKey(ExpertMessagesFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ExpertMessagesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ExpertMessagesFragmentSubcomponent extends AndroidInjector<ExpertMessagesFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ExpertMessagesFragment> {}
  }
}
