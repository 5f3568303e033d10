/*
 * Reads and writes account-level preferences in the table named by accountTable, on top of
 * ConfigStore's helpers. Most getters go through getString or getBoolean, and the token goes
 * through getDecryptedValue. setAccountList and the uuid and account-list getters call
 * PreferenceHelper directly, which skips ConfigStore's reserved-key check. The properties at the
 * end expose the same getters and the setter under fixed JVM names.
 */
package app.config

import android.content.Context
import prefs.PreferenceHelper

class AccountConfiguration(
    private val appContext: Context,
    private val accountTable: String,
) : ConfigStore(appContext, accountTable) {
    fun setAccountList(accountList: String) {
        PreferenceHelper.putValue(context, getTableName(), "account_list", accountList)
    }

    fun getLatestUserId(): String {
        return getString("latest_user_id")
    }

    fun getAppUuid(): String {
        // app_uuid is one of ConfigStore's reserved keys, so putValue refuses to write it; this
        // getter reads it straight from the table and returns an empty string when it is absent.
        return PreferenceHelper.getValue(appContext, getTableName(), "app_uuid", "") as String
    }

    fun getAccountUuid(): String {
        return PreferenceHelper.getValue(context, getTableName(), "account_uuid", "") as String
    }

    fun getAccountList(): String {
        return PreferenceHelper.getValue(context, getTableName(), "account_list", "") as String
    }

    fun isFingerOn(): Boolean {
        return getBoolean("is_finger_on", false)
    }

    fun getToken(): String {
        // If decryption fails, getDecryptedValue hands back the stored text, so this can return
        // ciphertext.
        return getDecryptedValue("token")
    }

    fun getLastRegionCode(): String {
        return getString("last_region_code")
    }

    fun getLatestEmail(): String {
        return getString("latest_email")
    }

    fun getFcmTokenExpiredInfo(): String {
        return getString("fcm_token_expired_info")
    }

    /**
     * Returns the same accountTable passed to the superclass constructor, so inherited reads and
     * writes land in it.
     */
    override fun getTableName(): String = accountTable

    // Property views of the getters above, as Kotlin callers read them.
    val token: String @JvmName("token") get() = getToken()
    val latestUserId: String @JvmName("latestUserId") get() = getLatestUserId()
    val lastRegionCode: String @JvmName("lastRegionCode") get() = getLastRegionCode()
    val latestEmail: String @JvmName("latestEmail") get() = getLatestEmail()
    /**
     * Both reading and assigning go to the account_list entry.
     */
    var accountList: String
        @JvmName("accountList") get() = getAccountList()
        @JvmName("accountList") set(value) = setAccountList(value)
}
