/*
 * Registers injection for ReviewsFragmentNew through its own subcomponent, whose builder is bound
 * into the fragment factory map under ReviewsFragmentNew.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.newadviserprofile.presentation.review.ReviewsFragmentNew;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetReviewsFragmentNew.ReviewsFragmentNewSubcomponent.class)
public abstract class FragmentsModule_GetReviewsFragmentNew {
  private FragmentsModule_GetReviewsFragmentNew() {}

  /**
   * ReviewsFragmentNew.class and ReviewsFragment.class are separate keys, so each fragment
   * resolves to its own subcomponent and neither entry is shared.
   */
  @Binds
  @IntoMap
  @FragmentKey(ReviewsFragmentNew.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ReviewsFragmentNewSubcomponent.Builder builder);

  @Subcomponent
  public interface ReviewsFragmentNewSubcomponent extends AndroidInjector<ReviewsFragmentNew> {
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<ReviewsFragmentNew> {}
  }
}
