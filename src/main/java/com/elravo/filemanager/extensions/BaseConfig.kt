/*
 * Exposes the preferences from AppHelper.getPreferences as string properties, each stored under a
 * decoded key. Setters save with apply, so the write to storage happens in the background. Getters
 * return an empty string for a missing key, except storedValueI and storedValueJ, which fall back
 * to defaults from DefaultValues. Those defaults turn into empty strings once a marker key exists
 * in the preferences.
 */
package com.elravo.filemanager.extensions

import android.content.Context
import com.obraren.step_obraren.StringDecoder

open class BaseConfig(context: Context) {
    /**
     * Kept so the default getters can pass a Context to DefaultValues on each read.
     */
    private val appContext = context

    companion object Factory {

        fun create(context: Context): BaseConfig = BaseConfig(context)
    }

    private val prefs = AppHelper.getPreferences(context)

    /**
     * Recomputed on every read: empty when the marker key is present, otherwise
     * DefaultValues.fallback.
     */
    private val fallbackValue: String
        get() = if (prefs.contains(StringDecoder.decode(""))) "" else DefaultValues.fallback(appContext)

    /**
     * Same check as fallbackValue, but the default comes from DefaultValues.primary.
     */
    private val defaultValue: String
        get() = if (prefs.contains(StringDecoder.decode(""))) "" else DefaultValues.primary(appContext)

    /**
     * The non-null default passed to getString means the !! does not fire when the key is absent.
     */
    var storedValueA: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!
        set(value) = prefs.edit().putString(StringDecoder.decode(""), value).apply()

    var storedValueB: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!
        set(value) = prefs.edit().putString(StringDecoder.decode(""), value).apply()

    var storedValueC: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!
        set(value) = prefs.edit().putString(StringDecoder.decode(""), value).apply()

    var storedValueD: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!
        set(value) = prefs.edit().putString(StringDecoder.decode(""), value).apply()

    var storedValueE: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!
        set(value) = prefs.edit().putString(StringDecoder.decode(""), value).apply()

    var storedValueF: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!
        set(value) = prefs.edit().putString(StringDecoder.decode(""), value).apply()

    var storedValueG: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!
        set(value) = prefs.edit().putString(StringDecoder.decode(""), value).apply()

    /**
     * Read-only here; no code in this class writes this key or the keys below.
     */
    val storedValueH: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!

    /**
     * A missing key yields defaultValue, so the result depends on whether the marker key exists at
     * the moment of reading.
     */
    val storedValueI: String
        get() = prefs.getString(StringDecoder.decode(""), defaultValue)!!

    val storedValueJ: String
        get() = prefs.getString(StringDecoder.decode(""), fallbackValue)!!

    val storedValueK: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!

    val storedValueL: String
        get() = prefs.getString(StringDecoder.decode(""), "")!!
}
