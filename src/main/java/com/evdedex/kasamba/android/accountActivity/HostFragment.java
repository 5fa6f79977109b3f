/*
 * Declares the single hook through which a fragment exposes its ViewModel.
 */
package com.evdedex.kasamba.android.accountActivity;

import androidx.lifecycle.ViewModel;

public interface HostFragment {

    ViewModel getViewModel();
}
