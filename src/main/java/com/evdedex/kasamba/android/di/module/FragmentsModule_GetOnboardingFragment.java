/*
 * Provides the injector for OnboardingFragment: a subcomponent for that fragment, with its builder
 * entered in the fragment factory map under the fragment's class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.onboarding.OnboardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetOnboardingFragment.OnboardingFragmentSubcomponent.class)
public abstract class FragmentsModule_GetOnboardingFragment {
  /**
   * The private constructor keeps the module from being instantiated; the abstract binding below
   * is read without any instance.
   */
  private FragmentsModule_GetOnboardingFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(OnboardingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(OnboardingFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface OnboardingFragmentSubcomponent extends AndroidInjector<OnboardingFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<OnboardingFragment> {}
  }
}
