/*
 * Contract for loading multi-language resources, with success reported as a Boolean.
 */
package com.evdedex.kasamba.android.localization.repository

interface LocalizationRepository {
    suspend fun getMultiLanguageResources(): Boolean
}
