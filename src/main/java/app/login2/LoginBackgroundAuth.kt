/*
 * Re-authenticates a saved session with the stored token when no session is loaded yet. It sends
 * userId, a terminal uuid and the token to the user service, and AuthByTokenCallback handles the
 * reply on the main thread. The Boolean argument is ignored.
 */
package app.login2

import app.request.AppUtils.Companion.getAccountUuid
import app.config.ConfigStore.ConfigHolder as Config
import app.connection.CoreManager
import app.connection.DataApiManager
import app.json.toJson
import app.util.AppUtils
import com.bumptech.glide.manager.SharedHelpers
import com.module.core.bean.AuthByTokenRequestBody
import com.tencent.mars.xlog.Log

private const val TAG = "UM::LoginManager"

object LoginBackgroundAuth : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        Log.i(TAG, "LoginBackgroundEvent -- isLogin: ${AppUtils.isLoading}")
        // Skips when AppUtils.isLoading is true or no token is stored, for example after
        // LogoutHandler empties the token.
        if (!AppUtils.isLoading && Config.getAccountConfig().token.isNotEmpty()) {
            val token = Config.getAccountConfig().token
            val userId = Config.getAccountConfig().latestUserId
            val email = Config.getAccountConfig().latestEmail
            val regionCode = Config.getAccountConfig().lastRegionCode
            // The uuid is derived from the last email and region code; an empty userId or uuid
            // also cancels the request.
            val uuid = getAccountUuid(email, regionCode)
            if (token.isNotEmpty() && userId.isNotEmpty() && uuid.isNotEmpty()) {
                Log.i(TAG, "authByToken, uid: $userId, terminalUuid: $uuid, regionCode = $regionCode, fakeToken: ${SharedHelpers.maskSecret(token)}")
                val data = AuthByTokenRequestBody(userId, uuid, token)
                val json = data.toJson()
                // The client connection for the stored region is ensured before the request is
                // sent.
                CoreManager.instance!!.client.ensureConnection(regionCode)
                DataApiManager.apiManager.userService
                    .authByToken(json)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(AuthByTokenCallback(userId))
            }
        }
    }

}
