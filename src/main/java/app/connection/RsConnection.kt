package app.connection

import androidx.camera.core.g_2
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
    var connected: Boolean = false
    var callback: g_2? = null

    fun connect() {
        val serverParam = ServerParam(host, port, appCode)
        Log.i("RSConnection", "initConnection: " + JsonUtils.toJson(serverParam))
        callback = g_2(6, this)
        // The returned id is the handle that disconnect later passes to closeConnection; it stays
        // 0 until connect runs.
        connSessionId = SdkManager.sdkClient.createConnection(
            JsonUtils.toJson(serverParam),
            callback
        )
        Log.i("RSConnection", "[create] connSessionId :" + connSessionId)
    }

    fun disconnect() {
        Log.i("RSConnection", "[disconnect] connSessionId :" + this.connSessionId)
        // Closes with the current mode before mode is reset to 0; connSessionId is left unchanged.
        SdkManager.sdkClient.closeConnection(connSessionId, mode)
        this.mode = 0
        this.connected = false
    }

    /**
     * 连接状态枚举
     */
    enum class ConnectionState {
        connecting, success, inited, logined, subscribed, close, unknown
    }
}
