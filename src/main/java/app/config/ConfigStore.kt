/*
 * Wraps one PreferenceHelper table with typed getters and setters, optional encryption through
 * CipherFactory, and a guard that stops the generic setters from writing reserved keys. Subclasses
 * override getTableName, so every read and write goes to their own table. The companion holds
 * process-wide accountConfig and userConfig slots. ConfigHolder reads those slots and throws
 * IllegalStateException while accountConfig is null, so accountConfig must be set before either
 * getter is called.
 */
package app.config

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import app.error.WrappedException
import prefs.PreferenceHelper
import com.tencent.mars.xlog.Log
import crypto.CipherFactory

@Suppress("UNCHECKED_CAST")
open class ConfigStore(
    val context: Context,
    private val tableName: String,
) {
    open fun getTableName(): String = tableName

    /**
     * Returns an empty string when nothing is stored. If decrypt throws WrappedException, it logs
     * the key and returns the stored value unchanged, so callers may receive ciphertext.
     */
    fun getDecryptedValue(key: String): String {
        val encryptedValue =
            PreferenceHelper.getValue(context, getTableName(), key, "") as String
        if (TextUtils.isEmpty(encryptedValue)) {
            return ""
        } else if (encryptedValue == "") {
            return ""
        } else {
            return try {
                CipherFactory.getCipher(context).decrypt(encryptedValue)
            } catch (e: WrappedException) {
                e.printStackTrace()
                Log.e(
                    "Configuration", "getConfigValueWithDecrypt Failed, key: %s", key
                )
                encryptedValue
            }
        }
    }

    fun putValue(key: String, value: String) {
        // A reserved key is only logged and the write is dropped; the caller gets no failure
        // signal.
        if (isReservedKey(key)) {
            return
        }
        PreferenceHelper.putValue(context, getTableName(), key, value)
    }

    fun putEncryptedValue(key: String, value: String) {
        if (isReservedKey(key)) {
            return
        }
        // If encryption fails, nothing is written and any earlier value under the key stays.
        try {
            val encryptedValue = CipherFactory.getCipher(context).encrypt(value)
            PreferenceHelper.putValue(context, getTableName(), key, encryptedValue)
        } catch (e: WrappedException) {
            e.printStackTrace()
            Log.e("Configuration", "setConfigValueWithEncrypt Failed, key: %s", key)
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        if (isReservedKey(key)) {
            return
        }

        PreferenceHelper.putValue(context, getTableName(), key, value)
    }

    fun getString(key: String): String {
        return PreferenceHelper.getValue(context, getTableName(), key, "") as String
    }

    /** getString and putValue under the names some callers use. */
    fun getValue(key: String): String = getString(key)

    fun put(key: String, value: String) = putValue(key, value)

    /**
     * The second argument is the default returned when the key is missing; the cast assumes any
     * stored value is a Boolean.
     */
    fun getBoolean(key: String, value: Boolean): Boolean {
        return PreferenceHelper.getValue(context, getTableName(), key, value) as Boolean
    }

    companion object {
        /**
         * Keys that putValue, putEncryptedValue and putBoolean refuse to write.
         */
        val reservedKeys = listOf(
            "app_uuid",
            "first_install_flag",
            "app_install_time",
        )

        fun isReservedKey(key: String): Boolean {
            if (reservedKeys.contains(key)) {
                Log.e(
                    "Configuration",
                    "key:[%s] is Reserved key, change it or use the specific api",
                    key
                )
                return true
            }
            return false
        }

        /**
         * The lint suppression is there because this static slot keeps a Context reference for as
         * long as it is set.
         */
        @SuppressLint("StaticFieldLeak")
        var accountConfig: AccountConfiguration? = null

        @SuppressLint("StaticFieldLeak")
        var userConfig: UserConfiguration? = null

        /** ConfigHolder's getters, as callers reach them on ConfigStore. */
        @JvmName("requireAccountConfig")
        fun getAccountConfig(): AccountConfiguration = ConfigHolder.getAccountConfig()

        @JvmName("requireUserConfig")
        fun getUserConfig(): UserConfiguration? = ConfigHolder.getUserConfig()

        /** The signed-in user's settings; null before login. */
        @JvmStatic
        fun getInstance(): UserConfiguration? = userConfig
    }

    object ConfigHolder {
        fun getAccountConfig(): AccountConfiguration =
            accountConfig ?: throw IllegalStateException("Not initialized")

        /**
         * Returns null when accountConfig is set but userConfig is not, and throws when
         * accountConfig is unset.
         */
        fun getUserConfig(): UserConfiguration? =
            if (accountConfig != null) userConfig else throw IllegalStateException("Not initialized")
    }
}
