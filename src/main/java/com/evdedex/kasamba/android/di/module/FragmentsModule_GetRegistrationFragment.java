/*
 * Declares the subcomponent that injects RegistrationFragment and binds its builder into the
 * fragment injector factory map, keyed by the fragment's class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.registration.RegistrationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetRegistrationFragment.RegistrationFragmentSubcomponent.class)
public abstract class FragmentsModule_GetRegistrationFragment {
  private FragmentsModule_GetRegistrationFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(RegistrationFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RegistrationFragmentSubcomponent.Builder builder);

  /**
   * Extending AndroidInjector gives the subcomponent a single inject method that fills the
   * injected members of the RegistrationFragment it was built for.
   */
  @Subcomponent
  public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<RegistrationFragment> {}
  }
}
