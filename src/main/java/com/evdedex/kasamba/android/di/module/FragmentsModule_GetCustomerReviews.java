/*
 * Declares a subcomponent that injects CustomerReviews and places its builder in the support
 * fragment injector factory map keyed by CustomerReviews.class. Injection requests from that
 * fragment class are resolved through this entry.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.ui.fragments.CustomerReviews;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetCustomerReviews.CustomerReviewsSubcomponent.class)
public abstract class FragmentsModule_GetCustomerReviews {
  /**
   * Never instantiated; the module only declares a binding.
   */
  private FragmentsModule_GetCustomerReviews() {}

  @Binds
  @IntoMap
  @FragmentKey(CustomerReviews.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CustomerReviewsSubcomponent.Builder builder);

  @Subcomponent
  public interface CustomerReviewsSubcomponent extends AndroidInjector<CustomerReviews> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CustomerReviews> {}
  }
}
