/*
 * Gives each storage manager its SharedPreferences plus generic key operations, and builds that
 * store either as an encrypted file or as a plain private file of the given name.
 */
package cn.lorvidex.comfirmed.services.localstorage

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.taltarex.lib.utils.WclUtils

abstract class BaseSpManager(val sp: SharedPreferences, private val fileName: String) {

    /**
     * If clearing throws on an encrypted store, the plain file of the same name is cleared
     * instead; exceptions on a plain store are swallowed.
     */
    fun clear() {
        try {
            sp.edit().clear().apply()
        } catch (e: Exception) {
            if (sp is EncryptedSharedPreferences) {
                getSharedPreferences(fileName, WclUtils.app, false).edit().clear().apply()
            }
        }
    }

    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }

    fun put(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun getString(key: String): String? = sp.getString(key, null)

    companion object {
        fun getSharedPreferences(
            fileName: String,
            context: Context,
            encryption: Boolean
        ): SharedPreferences {
            // Keys are encrypted with deterministic AES256-SIV, so the same key always finds its
            // entry, and values are encrypted with AES256-GCM under a master key kept in the
            // Android Keystore.
            return if (encryption) {
                EncryptedSharedPreferences.create(
                    fileName,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } else {
                context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
            }
        }
    }

}
