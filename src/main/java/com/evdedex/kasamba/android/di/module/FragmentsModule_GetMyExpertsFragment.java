/*
 * Adds MyExpertsFragment to the fragment injector map, with a dedicated subcomponent whose builder
 * serves as the factory that injects the fragment's members.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetMyExpertsFragment.MyExpertsFragmentSubcomponent.class)
public abstract class FragmentsModule_GetMyExpertsFragment {
  private FragmentsModule_GetMyExpertsFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MyExpertsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MyExpertsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MyExpertsFragmentSubcomponent extends AndroidInjector<MyExpertsFragment> {
    /**
     * The abstract builder inherits seedInstance and build from AndroidInjector.Builder;
     * create(fragment) calls them in that order and returns the subcomponent.
     */
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<MyExpertsFragment> {}
  }
}
