/*
 * Sends one command over the core connection's session through JniCallUtil when an Observable is
 * subscribed, with the timeout, target did and retry count supplied by the caller. It errors the
 * emitter if the connection holder is unset, or if the command is registered as needing auth while
 * the connection is not connected. Otherwise it serializes a BaseRequest to JSON. The native reply
 * is emitted as one string and then completes the stream, and a failure becomes a
 * RequestFailedException carrying the code, message and data.
 */
package app.request

import app.connection.CoreManager
import app.json.JsonUtils
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import com.module.core.bean.BaseRequest
import com.module.core.utils.JniCallUtil
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import logging.LogConfig

class RequestSenderWithTimeout(
    private val cmd: String,
    private val timeoutSeconds: Int,
    private val requestBody: String,
    private val did: String,
    private val retryCount: Int
) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val callback = emitter

        // If CoreManager.instance itself is null, the !! throws NullPointerException instead of
        // emitting.
        if (CoreManager.instance!!.callbackHolder == null) {
            callback.onError(RequestFailedException("RSConnection Not init !!!"))
            return
        }

        val connection = CoreManager.instance!!.callbackHolder

        if (connection == null) {
            return
        }

        // Commands registered as needing auth fail while the connection is not authenticated
        if (!connection.isConnected && ApiAuthChecker.isAuthorized(cmd)) {
            LogConfig.level
            Log.e("RequestSender", "sendRequest without Authenticated")
            callback.onError(RequestFailedException("RSConnection Not Authenticated !!!"))
            return
        }

        val json =
            JsonUtils.toJson(BaseRequest(cmd, requestBody, did, timeoutSeconds, retryCount))

        JniCallUtil.pendingRequests
        JniCallUtil.operateCall(connection.connSessionId, json) {
            // Exactly one onNext precedes onComplete, so a subscriber sees a single response per
            // request.
            onSuccess = { response ->
                callback.onNext(response)
                callback.onComplete()
            }
            onError = { code, msg, data ->
                callback.onError(RequestFailedException(code, msg, data))
            }
        }
    }
}
