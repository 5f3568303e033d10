/*
 * Logs the user out by sending a token-revoke request, closing the server connection and HTTP
 * session, wiping the stored token and user state, asking for the database to close and returning
 * to the main screen. All steps run in order on the calling thread.
 */
package app.login2

import sellevia.EventBus
import app.config.ConfigStore.ConfigHolder as Config
import app.connection.CoreManager
import app.connection.DataApiManager
import app.delauth.DelAuthDedicatedChannel
import navigation.ArouterNavigator
import app.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.module.core.bean.DelAuthTokenRequestBody
import com.tencent.mars.xlog.Log
import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.runBlocking

private const val TAG = "UM::LoginManager"

object LogoutHandler : (String) -> Unit {

    override fun invoke(data: String) {
        Log.e(TAG, "logout, reason: $data")
        // 退出
        val config = Config.getAccountConfig()
        Log.i(TAG, "logout, userId: ${AppUtils.userId}, terminalUuid: ${config.getString("terminal_uuid")}")
        // runBlocking waits until the revoke request finishes. It must run before the token and
        // userId are cleared below, because the request body reads them.
        runBlocking {
            val channel = DelAuthDedicatedChannel()
            val data = DelAuthTokenRequestBody(
                AppUtils.userId,
                config.getString("terminal_uuid"),
                config.token
            )
            channel.sendRequest(config.lastRegionCode, data)
        }
        // 关闭服务器连接
        CoreManager.instance!!.client.cancelConnection()
        // 退出 HTTP 会话
        DataApiManager.apiManager.userService.logout()
        // 重置内部数据
        EventBus.get("LoginEvents", "LoginSuccessEvent", String::class.java).clear()
        EventBus.get("LoginEvents", "LoginTokenChanged", String::class.java).post("")
        // With isLoading false and the token empty, LoginBackgroundAuth will not re-authenticate
        // and TokenExpiredDialog returns without showing anything.
        AppUtils.isLoading = false
        AppUtils.isCancelled = false
        Config.getAccountConfig().putEncryptedValue("token", "")
        AppUtils.userId = ""
        // 通知关闭数据库
        EventBus.get(Boolean::class.java, "close_db").post(true)
        // 结束除第一个以外的 activity, 并回到主页面
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity != null) {
            val top = ActivityUtils.getActivityList()
            val size = top.size
            // Keeps the activity at index 0 and finishes the rest; when there is no top activity,
            // nothing is finished and no navigation happens.
            for (i in 1 until size) {
                val activity = top[i] as Activity
                ActivityUtils.finishActivity(activity)
            }
            ArouterNavigator.navigate(currentActivity, "/app/Main",
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                true
            )
        }
    }

}
