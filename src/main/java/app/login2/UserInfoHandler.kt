/*
 * Applies a user-info JSON reply by storing the nickname and email in the user config. When the
 * email differs from the last saved one, it also updates the account config's latest email and
 * rebuilds the stored account list. An empty string is ignored.
 */
package app.login2

import app.config.ConfigStore.ConfigHolder as Config
import app.json.fromJson
import app.json.toJson
import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody
import com.module.usermanager.register.data.LoginParam
import com.tencent.mars.xlog.Log
import java.lang.reflect.Type

private const val TAG = "UM::LoginManager"

object UserInfoHandler : (String) -> Unit {

    override fun invoke(data: String) {
        if (data.isEmpty()) {
            return
        }
        val type: Type = object : TypeToken<UserInfoResponseBody>() {}.type
        val bean = fromJson(data, type) as UserInfoResponseBody
        Log.i(TAG, "usr_info value = $data")
        // Skipped when getUserConfig() returns null; the account-list work below still runs.
        Config.getUserConfig()?.apply {
            putValue("nickname", bean.name)
            putValue("email", bean.email)
        }
        // 更新最后登录用户的邮箱地址
        val config = Config.getAccountConfig()
        // The list is rewritten only when the email changed, so repeated identical replies leave
        // it as it is.
        if (config.latestEmail != bean.email) {
            config.putValue("latest_email", bean.email)
            val newList: MutableList<LoginParam.Account> = ArrayList()
            var updated = false
            if (config.accountList.isNotEmpty()) {
                // A stored list that does not start with "[{" is read as plain strings. Each string
                // becomes an Account with the other fields empty, and the result is saved back.
                // newList is then cleared so it can be reused to rebuild the list.
                if (!config.accountList.startsWith("[{")) {
                    val strList = fromJson(
                        config.accountList,
                        object : TypeToken<MutableList<String>>() {}.type
                    ) as MutableList<String>
                    if (strList.isNotEmpty()) {
                        for (account in strList) {
                            newList.add(LoginParam.Account(account, "", "", ""))
                        }
                        if (newList.isNotEmpty()) {
                            val objectJson = newList.toJson()
                            config.accountList = objectJson
                            newList.clear()
                        }
                    }
                }
                // 更新新的邮箱
                val newListData = fromJson(
                    config.accountList,
                    object : TypeToken<MutableList<LoginParam.Account>>() {}.type
                ) as MutableList<LoginParam.Account>
                for (dataItem in newListData) {
                    if (dataItem.account.equals(bean.email, ignoreCase = true) &&
                            dataItem.regionCode.equals(config.lastRegionCode, ignoreCase = false)) {
                        dataItem.account = bean.email
                        updated = true
                    }
                    newList.add(dataItem)
                }
            }
            // When there is no match, or the stored list is empty, one new entry with the email
            // and lastRegionCode is appended; the rebuilt list keeps every old entry in its order.
            if (!updated) {
                newList.add(LoginParam.Account(bean.email, "", "", config.lastRegionCode))
            }
            config.accountList = newList.toJson()
        }
    }

}
