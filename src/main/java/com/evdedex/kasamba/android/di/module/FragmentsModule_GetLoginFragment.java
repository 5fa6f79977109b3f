/*
 * Declares the subcomponent that injects LoginFragment and enters its builder in the map of
 * fragment injector factories, keyed by LoginFragment.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetLoginFragment.LoginFragmentSubcomponent.class)
public abstract class FragmentsModule_GetLoginFragment {
  private FragmentsModule_GetLoginFragment() {}

  /**
   * The key is LoginFragment.class itself, so a lookup by any other class, even a subclass, finds
   * no entry here.
   */
  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
