/*
 * Lets ReadingsFragment be injected by binding a subcomponent builder for it into the fragment
 * factory map, keyed by ReadingsFragment.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.newadviserprofile.presentation.reading.ReadingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetReadingsFragment.ReadingsFragmentSubcomponent.class)
public abstract class FragmentsModule_GetReadingsFragment {
  private FragmentsModule_GetReadingsFragment() {}

  /**
   * The bound builder acts as the factory: when asked to inject a ReadingsFragment, it seeds that
   * instance, builds the subcomponent and injects the fragment's members.
   */
  @Binds
  @IntoMap
  @FragmentKey(ReadingsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ReadingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ReadingsFragmentSubcomponent extends AndroidInjector<ReadingsFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ReadingsFragment> {}
  }
}
