/*
 * Turns the AppsFlyer conversion JSON stored in PrefsManager into a ConversionData and saves its
 * install attribution fields back through saveInstallation. It also fills in a ban id and a
 * deeplink. When neither banId nor irId came in the JSON, the ban id is cut from the first ad,
 * ad-set or campaign field that holds "banid=". A "deeplink=" value is found the same way and
 * stored with setDeeplink.
 */
package com.evdedex.kasamba.android.managers

import com.google.gson.Gson
import com.evdedex.kasamba.android.types.ConversionData

object AppsFlyerManager {
    fun parseConversionData(prefsManager: PrefsManager): ConversionData {
        val gson = Gson()
        val conversionData = gson.fromJson(prefsManager.appsflyerConversionData, ConversionData::class.java)
        val banId: String? = conversionData.banId
        val irId: String? = conversionData.irId

        prefsManager.saveInstallation(conversionData.gclId, conversionData.afKeywords, conversionData.clickUrl,
            conversionData.googleLabel, conversionData.deviceParams, conversionData.clickTime, conversionData.locPhysicalMs,
            conversionData.installTime, conversionData.nativeIrClickId)

        // The literal string "null" is treated as a missing value
        if (banId != null) {
            conversionData.banId = if (banId == "null") null else banId
        }
        if (irId != null) {
            conversionData.irId = if (irId == "null") null else irId
        }

        // This tests the raw values read before the "null" rewrite, so a literal "null" in either
        // field still skips the parse.
        if (banId == null && irId == null) {
            val data = getParseData(conversionData,"banid=")
            if (data.isNotEmpty()) {
                val index = data.indexOf("banid=")
                if (index > -1) {
                    val substringData = data.substring(index)
                    // Split has no limit here, so only the text between "banid=" and the next "="
                    // is kept. For example, "x banid=42&k=v" gives "42&k".
                    val dataArray = substringData.split("=")
                    conversionData.banId = dataArray[1]
                }
            }
        }

        val data = getParseData(conversionData,"deeplink=")
        if (data.isNotEmpty()) {
            val index = data.indexOf("deeplink=")
            if (index > -1) {
                val substringData = data.substring(index)
                // A limit of 2 keeps any later "=" inside the link, so "deeplink=a?b=c" stores
                // "a?b=c".
                val dataArray = substringData.split("=", limit = 2)
                prefsManager.setDeeplink(dataArray[1])
            }
        }
        return conversionData
    }

    /**
     * Checks ad, adSet, afAdSet, afAd, campaign and adGroup in that order. It returns the first
     * one that contains params, or an empty string if none does.
     */
    private fun getParseData(conversionData: ConversionData, params: String): String {
        if (conversionData.ad != null && conversionData.ad!!.contains(params)) {
            return conversionData.ad!!
        }
        else if (conversionData.adSet != null && conversionData.adSet!!.contains(params)) {
            return conversionData.adSet!!
        }
        else if (conversionData.afAdSet != null && conversionData.afAdSet!!.contains(params)) {
            return conversionData.afAdSet!!
        }
        else if (conversionData.afAd != null && conversionData.afAd!!.contains(params)) {
            return conversionData.afAd!!
        }
        else if (conversionData.campaign != null && conversionData.campaign!!.contains(params)) {
            return conversionData.campaign!!
        }
        else if (conversionData.adGroup != null && conversionData.adGroup!!.contains(params)) {
            return conversionData.adGroup!!
        }
        return ""
    }
}
