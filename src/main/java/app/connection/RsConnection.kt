/*
 * Manages one connection to host and port, identified by appCode, through SdkManager's client.
 * connect turns the parameters into JSON, creates a ConnectionStatusHandler bound to this instance
 * and registers both with the SDK. disconnect cancels with the stored session id and mode, then
 * resets mode and isConnected.
 */
package app.connection

import app.json.JsonUtils
import com.module.core.bean.ServerParam
import com.tencent.mars.xlog.Log

class RsConnection(
    val host: String,
    val port: Int,
    val appCode: String
) {
    var connSessionId: Long = 0
    var mode: Int = 0
    var isConnected: Boolean = false
    var callback: ConnectionStatusHandler? = null

    fun connect() {
        val serverParam = ServerParam(host, port, appCode)
        Log.i("RSConnection", "initConnection: " + JsonUtils.toJson(serverParam))
        // Each connect creates a new handler and replaces any earlier one held in callback.
        callback = ConnectionStatusHandler(this)
        // The returned id is the handle that disconnect later passes to operateCancel; it stays
        // 0 until connect runs.
        connSessionId = SdkManager.sdk.operateQueueCreate(
            JsonUtils.toJson(serverParam),
            callback
        )
        Log.i("RSConnection", "[create] connSessionId :" + connSessionId)
    }

    fun disconnect() {
        Log.i("RSConnection", "[disconnect] connSessionId :" + this.connSessionId)
        SdkManager.sdk.operateCancel(connSessionId, mode)
        // connSessionId is left unchanged, so a later disconnect passes the same id again.
        this.mode = 0
        this.isConnected = false
    }

    /**
     * 连接状态枚举
     */
    enum class ConnectionState {
        connecting, success, inited, logined, subscribed, close, unknown
    }
}
