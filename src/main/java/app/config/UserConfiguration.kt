/*
 * Per-user settings store: a ConfigStore bound to tableName that logs its table when created and
 * saves the invited-user list as a JSON array string.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.tencent.mars.xlog.Log

class UserConfiguration(context: Context, private val tableName: String) :
    ConfigStore(context, tableName) {

    init {
        Log.i(
            "UserConfiguration",
            "init, tableName: $tableName"
        )
    }

    /**
     * Writes through SharedPreferences directly instead of PreferenceHelper, storing Gson's JSON
     * of the list under invited_users; apply() commits in the background.
     */
    fun saveInvitedUsers(invitedUsersList: MutableList<String>) {
        if (!isReservedKey("invited_users")) {
            context?.getSharedPreferences(getTableName(), Context.MODE_PRIVATE)?.edit()
                ?.putString("invited_users", Gson().toJson(invitedUsersList))?.apply()
        }
    }

    override fun getTableName(): String = tableName
}
