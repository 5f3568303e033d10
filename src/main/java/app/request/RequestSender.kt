/*
 * Sends one command over the core connection's session through JniCallUtil when an Observable is
 * subscribed, using a fixed 30-second timeout, 15 retries and an empty did. It errors the emitter
 * if the connection holder is unset, or if the command is registered as needing auth while the
 * connection is not connected. Otherwise it serializes a BaseRequest to JSON and hands the outcome
 * to SuccessCallback and FailureCallback, which both receive the emitter.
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

class RequestSender(
    private val cmd: String,
    private val requestBody: String
) : ObservableOnSubscribe<Void> {

    override fun subscribe(emitter: ObservableEmitter<Void>) {
        val timeoutSeconds = 30
        val retryCount = 15
        val did = ""
        val callback = emitter

        // If CoreManager.instance itself is null, the !! throws NullPointerException rather than
        // emitting an error.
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
            Log.e("RequestSender", "sendRequest_v without Authenticated")
            callback.onError(
                RequestFailedException("RSConnection Not Authenticated !!!")
            )
            return
        }

        val json =
            JsonUtils.toJson(BaseRequest(cmd, requestBody, did, timeoutSeconds, retryCount))

        JniCallUtil.pendingRequests
        // The reply arrives asynchronously, so the stream ends only when one of the callbacks acts
        // on the emitter.
        JniCallUtil.operateCall(connection.connSessionId, json) {
            onSuccess = SuccessCallback(callback)
            onError = FailureCallback(callback)
        }
    }
}
