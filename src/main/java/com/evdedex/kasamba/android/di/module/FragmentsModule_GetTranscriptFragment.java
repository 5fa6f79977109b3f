/*
 * Adds TranscriptFragment to member injection: a subcomponent for the fragment, with its builder
 * bound in the fragment injector map under TranscriptFragment.class.
 */
package com.evdedex.kasamba.android.di.module;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.ui.fragments.TranscriptFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModule_GetTranscriptFragment.TranscriptFragmentSubcomponent.class)
public abstract class FragmentsModule_GetTranscriptFragment {
  private FragmentsModule_GetTranscriptFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(TranscriptFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TranscriptFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface TranscriptFragmentSubcomponent extends AndroidInjector<TranscriptFragment> {
    /**
     * The builder inherits create(fragment) from AndroidInjector.Builder, which seeds the instance
     * and then builds the subcomponent that performs injection.
     */
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<TranscriptFragment> {}
  }
}
