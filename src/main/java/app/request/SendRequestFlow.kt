/*
 * Sends one request from inside a channel producer. It cancels the producer with
 * RequestFailedException when the callback holder is missing. It also cancels when the connection
 * is down for a module that ApiAuthChecker marks as needing authorization. Otherwise it serializes
 * a BaseRequest and passes it to JniCallUtil.operateCall with success and error handlers bound to
 * this producer.
 */
package app.request

import app.connection.CoreManager
import app.json.JsonUtils
import com.module.core.bean.BaseRequest
import com.module.core.utils.JniCallUtil
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.cancel

class SendRequestFlow(
    private val module: String,
    private val action: String,
    private val payload: String,
    private val requestCode: Int,
    private val requestLimit: Int
) {
    suspend fun ProducerScope<String>.sendRequest() {
        // 检查连接及认证状态
        if (CoreManager.instance!!.callbackHolder != null) {
            CoreManager.instance!!.callbackHolder?.run {
                // Cancels only when both hold; an unconnected module for which isAuthorized is
                // false is still sent.
                if (!isConnected && ApiAuthChecker.isAuthorized(module)) {
                    Log.e("RequestSender", "sendRequest_Flow without Authenticated")
                    cancel("RSConnection Not Authenticated !!!", RequestFailedException("RSConnection Not Authenticated !!!"))
                } else {
                    // 构建请求体
                    val jsonBody = JsonUtils.toJson(BaseRequest(module, action, payload, requestCode, requestLimit))
                    // 执行请求
                    JniCallUtil.operateCall(connSessionId, jsonBody) {
                        onSuccess = JsonResultHandler(this@sendRequest)
                        onError = RequestFailureHandler(this@sendRequest)
                    }
                }
            }
        } else {
            cancel("RSConnection Not init !!!", RequestFailedException("RSConnection Not init !!!"))
        }
        // Keeps the producer open until the handlers close the channel; otherwise it would return
        // before any result arrives.
        awaitClose {}  // 挂起直到通道关闭
    }
}
