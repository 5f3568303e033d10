/*
 * Adapts a login response handler to an RxJava emitter of the response JSON, and tags each failure
 * log with the login method name.
 */
package app.login

import app.connection.RsConnection
import app.handler.ResponseHandler
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.ObservableEmitter

internal class JniLoginCallback(
    private val client: RsConnection,
    private val callback: ObservableEmitter<String>,
    private val method: String,
): ResponseHandler {

    override fun onSuccess(json: String) {
        // isConnected is set before emitting, so subscribers already see a connected client when
        // the JSON arrives. The stream ends after this single value.
        client.isConnected = true
        callback.onNext(json)
        callback.onComplete()
    }

    override fun onFailure(code: String, desc: String?, param: String?) {
        Log.e("UserManagerApiImpl", "jniLogin ($method) failed, loginSeq: ${client.connSessionId}, code: $code, msg: $desc, body: $param")
        client.isConnected = false
        // Unlike AuthTokenLoginCallback, this passes param into the exception as well.
        callback.onError(RequestFailedException(code, desc, param))
    }
}
