package app.support

import com.module.core.bean.BaseRequest
import com.module.core.impl.user.UserManagerApiImpl
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.json.JsonUtils
import app.login.JniLoginCallback
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * subscribe casts the three fields to a UserManagerApiImpl, a command String and a parameter
 * String.
 */
class LoginSubscriber(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val api = first as UserManagerApiImpl
        val cmd = second as String
        val param = third as String
        // Throws if CoreManager.instance is null. A missing connection is reported as an
        // error through the emitter.
        val manager = CoreManager.instance!!
        if (manager.callbackHolder != null) {
            val current = CoreManager.instance!!
            val connection = current.callbackHolder
            if (connection != null) {
                // The callback is stored on the api before the native call. No item is emitted
                // here, because the emitter goes to JniLoginCallback.
                api.loginCallback = UserManagerApiImpl.LoginCallback(JniLoginCallback(connection, emitter, cmd))
                val request = BaseRequest(cmd, param)
                val result = SdkManager.sdk.operateCall(connection.connSessionId, JsonUtils.toJson(request), api.loginCallback)
                // A negative return means failure and is reported through the emitter. Otherwise
                // the value is kept as the login seq in connection.mode.
                if (result < 0) {
                    Log.e("UserManagerApiImpl", "jniLogin ($cmd) failed, ret: $result")
                    emitter.onError(RequestFailedException("failed", ""))
                } else {
                    connection.mode = result
                    Log.i("UserManagerApiImpl", "jniLogin ($cmd) success, loginSeq: ${connection.mode}")
                }
            }
        } else {
            val e = RequestFailedException("RSConnection Not init !!!")
            emitter.onError(e)
        }
    }
}
