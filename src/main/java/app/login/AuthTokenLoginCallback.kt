/*
 * Connects an auth-token login response handler to an RxJava emitter that carries no values.
 * Success marks the connection as connected and completes. Failure marks it disconnected, logs the
 * session id and error, and emits a RequestFailedException.
 */
package app.login

import app.connection.RsConnection
import app.handler.ResponseHandler
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.ObservableEmitter

internal class AuthTokenLoginCallback(
    private val client: RsConnection,
    private val callback: ObservableEmitter<Void>
): ResponseHandler {

    override fun onSuccess(json: String) {
        client.isConnected = true
        callback.onComplete()
    }

    override fun onFailure(code: String, desc: String?, param: String?) {
        Log.e("UserManagerApiImpl", "[authTokenLogin] login failed, loginSeq: ${client.connSessionId}, code: $code, msg: $desc, body: $param")
        client.isConnected = false
        // Only code and desc go into the exception; param appears in the log alone.
        callback.onError(RequestFailedException(code, desc))
    }
}
