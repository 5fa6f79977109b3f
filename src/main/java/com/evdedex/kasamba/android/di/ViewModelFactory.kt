/*
 * Creates ViewModels for ViewModelProvider from an injected map that pairs each ViewModel class
 * with a provider.
 */
package com.evdedex.kasamba.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Tries the exact class first, then the first entry whose key is a subclass of modelClass,
        // so the map's iteration order decides when several entries match.
        val creator = creators[modelClass] ?: creators.asSequence().find { modelClass.isAssignableFrom(it.key) }?.value
        ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Any provider failure is rethrown wrapped in a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
