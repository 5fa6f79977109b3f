/*
 * Builds the email validation ViewModel by hand, wiring a persister, form factory, repository and
 * tracker into it.
 */
package com.evdedex.kasamba.android.emailvalidation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * [ViewModelProvider.Factory] for [EmailValidationPopUpManagerViewModel]
 */
class CustomViewModelFactory: ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // One persister instance goes to both the ViewModel and EmailFormFactory, so both read and
        // write the same popup state.
        val persister = EmailValidationSharedPrefPersister()
        @Suppress("UNCHECKED_CAST")
        return EmailValidationPopUpManagerViewModel(
            persister,
            EmailFormFactory(
                persister
            ),
            EmailRepositoryImpl(
                RepositoryReqBodyGeneratorImpl()
            ),
            EmailValidationTracking()
        ) as T
    }
}
