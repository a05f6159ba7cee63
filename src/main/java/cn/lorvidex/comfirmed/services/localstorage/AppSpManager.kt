/*
 * Keeps app-wide settings that are not tied to the login session, such as language, consent flags,
 * push client state, cached configuration text and UI hints, in one SharedPreferences file reached
 * through the lazily built singleton instance. Setters write one key with apply(), and getters
 * read it afresh with a fixed default. Some getters also write: language saves the locale-derived
 * default on first read, deviceId saves a generated id, and shouldShowSubmissionAnimation records
 * the time whenever it answers yes. cfyThemes and the preferred size build their key from the
 * language or a user id, so their stored values follow those inputs.
 */
package cn.lorvidex.comfirmed.services.localstorage

import android.content.SharedPreferences

import androidx.core.os.LocaleListCompat

import com.blankj.utilcode.util.DeviceUtils
import com.taltarex.lib.utils.WclUtils

import java.util.Locale
import java.util.UUID

class AppSpManager(sp: SharedPreferences) : BaseSpManager(sp, LocalStorageManager.SP_APP) {

    /**
     * A missing key reads back as an empty string, not null, here and in visitedPDPTimes.
     */
    var visitedPLPDate: String?
        set(date) = sp.edit().putString(VISITED_PLP_DATE, date).apply()
        get() = sp.getString(VISITED_PLP_DATE, "")

    var visitedPDPTimes: String?
        set(productIds) = sp.edit().putString(VISITED_PDP_TIMES, productIds).apply()
        get() = sp.getString(VISITED_PDP_TIMES, "")

    var enableAutoVideoPlay: Boolean
        set(value) = sp.edit().putBoolean(ENABLE_AUTO_VIDEO_PLAY, value).apply()
        get() = sp.getBoolean(ENABLE_AUTO_VIDEO_PLAY, false)

    /**
     * The key is the user id followed by "preferredSize", so user u42 reads "u42preferredSize"; a
     * null user id returns null without reading.
     */
    fun getPreferredSize(userId: String?): String? {
        return userId?.let {
            sp.getString("$it$PREFERRED_SIZE", null)
        }
    }

    /**
     * A null user id writes nothing; a null size removes that user's key.
     */
    fun setPreferredSize(userId: String?, size: String?) {
        userId?.let {
            sp.edit().putString("$it$PREFERRED_SIZE", size).apply()
        }
    }

    var checkoutPageNote: String?
        set(value) = sp.edit().putString(CHECKOUT_NOTE, value).apply()
        get() = sp.getString(CHECKOUT_NOTE, null)

    /**
     * Push stays on until a false value is saved.
     */
    var enablePush: Boolean
        set(value) = sp.edit().putBoolean(ENABLE_PUSH_KEY, value).apply()
        get() = sp.getBoolean(ENABLE_PUSH_KEY, true)

    var privacyPolicyShow: Boolean
        set(value) = sp.edit().putBoolean(PRIVACY_POLICY_SHOW, value).apply()
        get() = sp.getBoolean(PRIVACY_POLICY_SHOW, false)

    var acceptPrivacyPolicy: Boolean
        set(value) = sp.edit().putBoolean(ACCEPT_PRIVACY_POLICY, value).apply()
        get() = sp.getBoolean(ACCEPT_PRIVACY_POLICY, false)

    var privacyPolicyShowForCfy: Boolean
        set(value) = sp.edit().putBoolean(PRIVACY_POLICY_SHOW_FOR_CFY, value).apply()
        get() = sp.getBoolean(PRIVACY_POLICY_SHOW_FOR_CFY, false)

    var privacyPolicyShowForLogin: Boolean
        set(value) = sp.edit().putBoolean(PRIVACY_POLICY_SHOW_FOR_LOGIN, value).apply()
        get() = sp.getBoolean(PRIVACY_POLICY_SHOW_FOR_LOGIN, false)

    var lastNoticeVersion: String?
        set(value) = sp.edit().putString(LAST_NOTICE_VERSION, value).apply()
        get() = sp.getString(LAST_NOTICE_VERSION, "")

    /**
     * The first read with no saved value stores defaultLanguage, so later reads stay fixed even if
     * the device locale changes.
     */
    var language: String
        set(value) = sp.edit().putString(KEY_LANGUAGE, value).apply()
        get() = sp.getString(KEY_LANGUAGE, null) ?: defaultLanguage.also { language = it }

    /**
     * Maps "zh" to "zh_CN"; any other stored value, including "en", gives "en_US".
     */
    val languageEx: String
        get() = language.takeIf {
            it == KEY_ZH
        } ?.let {
            "zh_CN"
        } ?: "en_US"

    var deviceUUID: String?
        set(value) = sp.edit().putString(DEVICE_UUID, value).apply()
        get() = sp.getString(DEVICE_UUID, null)

    var appConfiguration: String?
        set(value) = sp.edit().putString(APP_CONFIG, value).apply()
        get() = sp.getString(APP_CONFIG, null)

    var shopConfiguration: String?
        set(value) = sp.edit().putString(SHOP_CONFIG, value).apply()
        get() = sp.getString(SHOP_CONFIG, null)

    var pdpStyles: String?
        set(value) = sp.edit().putString(PDP_STYLES, value).apply()
        get() = sp.getString(PDP_STYLES, null)

    val isChinese: Boolean
        get() = language == KEY_ZH

    var gtClientId: String?
        set(value) = sp.edit().putString(GETUI_CLIENT_ID, value).apply()
        get() = sp.getString(GETUI_CLIENT_ID, null)

    var gtClientIdRegistered: Boolean
        set(value) = sp.edit().putBoolean(GETUI_CLIENT_ID_REGISTERED, value).apply()
        get() = sp.getBoolean(GETUI_CLIENT_ID_REGISTERED, false)

    var enablePreview: Boolean
        set(value) = sp.edit().putBoolean(ENABLE_PREVIEW, value).apply()
        get() = sp.getBoolean(ENABLE_PREVIEW, false)

    /**
     * Defaults to the text "[]" instead of null or an empty string.
     */
    var searchHistory: String?
        set(value) = sp.edit().putString(SEARCH_HISTORY, value).apply()
        get() = sp.getString(SEARCH_HISTORY, "[]")

    /**
     * The key ends with the current language, such as "cfyTheme_zh", so switching language reads
     * and writes a separate value.
     */
    var cfyThemes: String?
        set(value) = sp.edit().putString(CFY_THEME + language, value).apply()
        get() = sp.getString(CFY_THEME + language, "")

    /**
     * Lowercased with the root locale on write, so stored text does not depend on the device
     * locale; reads return the text as stored.
     */
    var lastAgreedStorylineEventByUser: String?
        set(value) = sp.edit().putString(KEY_LAST_AGREED_STORYLINE, value?.lowercase(Locale.ROOT)).apply()
        get() = sp.getString(KEY_LAST_AGREED_STORYLINE, "")

    var systemNotificationTold: Boolean
        set(value) = sp.edit().putBoolean(KEY_SYSTEM_NOTIFICATION_TOLD, value).apply()
        get() = sp.getBoolean(KEY_SYSTEM_NOTIFICATION_TOLD, false)

    var isSearchIconClicked: Boolean
        set(value) = sp.edit().putBoolean(KEY_SEARCH_ICON_CLICKED, value).apply()
        get() = sp.getBoolean(KEY_SEARCH_ICON_CLICKED, false)

    var isEditorialGuideShowed: Boolean
        set(value) = sp.edit().putBoolean(KEY_EDITORIAL_GUIDE_SHOWED, value).apply()
        get() = sp.getBoolean(KEY_EDITORIAL_GUIDE_SHOWED, false)

    /**
     * Answers true at most once per 24 hours and records the time when it does, so each call that
     * returns true uses up the slot. With no saved time, the default is two days back, so the
     * first call returns true. If it was shown at 10:00, a call at 09:00 the next day sees 23
     * hours and returns false without writing, while a call at 10:00 returns true.
     */
    fun shouldShowSubmissionAnimation(): Boolean {
        val currentTime = System.currentTimeMillis()
        val latestTime = sp.getLong(SUBMISSION_BOX_SHOWING_TIME, currentTime - 2 * 24 * 3600 * 1000L)

        if (currentTime - latestTime < 24 * 3600 * 1000L)
            return false

        sp.edit().putLong(SUBMISSION_BOX_SHOWING_TIME, currentTime).apply()
        return true
    }

    companion object {
        private const val KEY_ZH = "zh"
        private const val KEY_EN = "en"
        private const val ENABLE_AUTO_VIDEO_PLAY = "enableAutoVideoPlay"
        private const val LAST_NOTICE_VERSION = "lastNoticeVersion"
        private const val DEVICE_UUID = "uuid"
        private const val PRIVACY_POLICY_SHOW = "privacyPolicyShow"
        private const val ACCEPT_PRIVACY_POLICY = "acceptPrivacyPolicy"
        private const val PRIVACY_POLICY_SHOW_FOR_CFY = "privacyPolicyShowForCfy"
        private const val PRIVACY_POLICY_SHOW_FOR_LOGIN = "privacyPolicyShowForLogin"
        private const val ENABLE_PREVIEW = "enablePreview"

        private const val VISITED_PLP_DATE = "visitedPLPDate"
        private const val VISITED_PDP_TIMES = "visitedPDPTimes"

        private const val PREFERRED_SIZE = "preferredSize"
        private const val CHECKOUT_NOTE = "checkoutPageNote"

        const val GOLDEN_TICKET_PANEL_SHOW = "goldenTicketPanelShow"

        private const val GETUI_CLIENT_ID_REGISTERED = "gtClientIdRegistered"

        private const val GETUI_CLIENT_ID = "gtClientId"

        private const val KEY_LANGUAGE = "string_language"
        private const val APP_CONFIG = "appConfiguration"
        private const val PDP_STYLES = "pdpStyles"
        private const val SHOP_CONFIG = "shopConfiguration"
        private const val ENABLE_PUSH_KEY = "enablePush"

        private const val SEARCH_HISTORY = "searchHistory"
        private const val CFY_THEME = "cfyTheme_"

        private const val SUBMISSION_BOX_SHOWING_TIME = "submissionBoxShowingTime"

        private const val KEY_SYSTEM_NOTIFICATION_TOLD = "systemNotificationTold"
        private const val KEY_EDITORIAL_GUIDE_SHOWED = "isEditorialGuideShowed"
        private const val KEY_SEARCH_ICON_CLICKED = "searchIconClicked"
        private const val KEY_LAST_AGREED_STORYLINE = "storylineLastAgreedEvent"
        const val CGS_EVENT_INVITED = "cgsEventInvited"
        const val HYPE_SURPRISE = "hypeSurprise"

        @Volatile
        private var appSpManager: AppSpManager? = null

        /**
         * Starts at "zh" and becomes "en" when the first default locale's language is not "zh",
         * including when that locale is null; an exception while reading leaves "zh".
         */
        val defaultLanguage: String
            get() {
                var lang = KEY_ZH
                try {
                    val locale = LocaleListCompat.getDefault()[0]
                    if (locale?.language != KEY_ZH) {
                        lang = KEY_EN
                    }
                } catch (e: Exception) {
                }
                return lang
            }

        /**
         * Uses the same double-checked creation as AccountSpManager.instance; the encryption flag
         * is read only when the first instance is built.
         */
        val instance: AppSpManager
            get() {
                return appSpManager ?: synchronized(this) {
                    appSpManager
                        ?: AppSpManager(
                            getSharedPreferences(
                                LocalStorageManager.SP_APP,
                                WclUtils.app,
                                LocalStorageManager.isEncryption
                            )
                        ).also {
                            appSpManager = it
                        }
                }
            }
    }

    /**
     * Returns the saved id if there is one. Otherwise it uses the Android ID when the privacy
     * policy has been accepted, or a random UUID if not, and saves it. Once saved, the id is never
     * replaced here, so a random UUID made before acceptance stays the device id afterwards.
     */
    val deviceId: String
        get() {
            return deviceUUID.let {
                if (it.isNullOrEmpty()) {
                    return@let (if (acceptPrivacyPolicy)
                        DeviceUtils.getAndroidID()
                    else
                        UUID.randomUUID().toString()).also { id ->
                        deviceUUID = id
                    }
                } else {
                    it
                }
            }
        }
}
