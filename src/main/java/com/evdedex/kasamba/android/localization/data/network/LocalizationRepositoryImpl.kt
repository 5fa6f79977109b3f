/*
 * Downloads localized strings and saves each key-value pair in the private "lingual_prefs"
 * SharedPreferences. The suspend method awaits the API call with a fixed app name and version. It
 * then walks the response down to the En-US map, writes that map, and returns whether a map was
 * found. An unsuccessful response is sent to LogglyManager instead, and the method returns false.
 */
package com.evdedex.kasamba.android.localization.data.network

import android.content.Context

import com.evdedex.kasamba.android.localization.data.LocalizationApi
import com.evdedex.kasamba.android.localization.repository.LocalizationRepository
import com.evdedex.kasamba.android.managers.LogglyManager

class LocalizationRepositoryImpl(
    private val context: Context,
    private val localizationApi: LocalizationApi
) : LocalizationRepository {

    /**
     * Returns true only when the request succeeded and resources were stored.
     */
    override suspend fun getMultiLanguageResources(): Boolean {
        val response = localizationApi.getMultiLanguageResources("Mobile", "1.0.0").await()
        var stored = false
        if(response != null && response.isSuccessful) {
            val languageResponse = response.body()
            // Gson can leave fields null despite non-null types, so any missing level gives a null
            // map; nothing is written and false is returned.
            val stringsMap = languageResponse?.languageTranslation?.englishStrings?.result
            initLanguage(stringsMap)
            stored = stringsMap != null
        } else {
            LogglyManager.getInstance().sendServerErrorResponse("Resources", response?.message())
        }

        return stored
    }

    private fun initLanguage(stringsMap: Map<String, String>?) {
        val prefs = context.getSharedPreferences("lingual_prefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        if (stringsMap != null) {
            stringsMap.forEach {
                editor.putString(it.key, it.value)
            }
            // apply() writes asynchronously; stored keys that are not in the new map stay in
            // place.
            editor.apply()
        }
    }
}
