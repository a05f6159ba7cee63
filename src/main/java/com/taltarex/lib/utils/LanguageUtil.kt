/*
 * Stores a chosen language code in private shared preferences and applies it as the app and
 * activity locale. setLocale writes the preference, pushes the matching locale into the
 * application resources, then returns a context built for that language. getLocaleContext rebuilds
 * such a context from the stored value, and isChinese reads it. The stored code is the only shared
 * state; an empty value means no choice was made, so contexts come back unchanged and the default
 * locale decides.
 */
package com.taltarex.lib.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

object LanguageUtil {

    const val ENGLISH_LOCALE = "en"
    const val CHINESE_LOCALE = "zh"
    const val CHANGE_LANGUAGE = "change_language"

    private const val PREFERENCE_NAME = "com.taltarex.lib.utils.language"
    private const val LANGUAGE_KEY = "language"

    private fun getPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    private fun setLanguagePreference(context: Context, language: String) {
        getPreference(context)
            .edit()
            .putString(LANGUAGE_KEY, language)
            .apply()
    }

    private fun getLanguagePreference(context: Context): String {
        return getPreference(context)
            .getString(LANGUAGE_KEY, "")
            .orEmpty()
    }

    private fun getSetLanguageLocale(context: Context): Locale {
        // Any stored value other than "zh", including empty, maps to English here, whereas
        // getLocaleContext leaves the context as it is when the value is empty.
        return when (getLanguagePreference(context)) {
            CHINESE_LOCALE -> {
                Locale.CHINESE
            }
            else -> {
                Locale.ENGLISH
            }
        }
    }

    private fun getLocaleContextFromLanguage(context: Context, language: String): Context {
        val activityLocal = Locale(language)
        // Changes the process-wide default locale as well as building the returned context.
        Locale.setDefault(activityLocal)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(activityLocal)
        return context.createConfigurationContext(configuration)
    }

    fun getLocaleContext(context: Context?): Context? {
        if (context != null) {
            val language = getLanguagePreference(context)

            if (language.isBlank()) {
                return context
            }

            return getLocaleContextFromLanguage(context, language)
        }
        return null
    }

    fun isChinese(context: Context): Boolean {
        val language = getLanguagePreference(context)

        if (language.isBlank()) {
            // With no stored choice, this matches "zh" case-insensitively in the default locale's
            // text, so a default of "zh_CN" gives true.
            return Locale.getDefault().toString().contains(CHINESE_LOCALE, true)
        }

        return language == CHINESE_LOCALE
    }

    @Suppress("DEPRECATION")
    fun setApplicationLanguage(context: Context) {
        val resources = context.applicationContext.resources
        val dm = resources.displayMetrics
        val config = resources.configuration
        val setLanguageLocale = getSetLanguageLocale(context)
        config.locale = setLanguageLocale
        val localeList = LocaleList(setLanguageLocale)
        LocaleList.setDefault(localeList)
        config.setLocales(localeList)
        context.applicationContext.createConfigurationContext(config)
        Locale.setDefault(setLanguageLocale)
        resources.updateConfiguration(config, dm)
    }

    /**
     * @param context Activity的context
     * @param language "en" or "zh"
     */
    fun setLocale(context: Context, language: String): Context {
        // The preference is written first because setApplicationLanguage reads it back through
        // getSetLanguageLocale.
        setLanguagePreference(context, language)
        setApplicationLanguage(context)
        return getLocaleContextFromLanguage(context, language)
    }
}
