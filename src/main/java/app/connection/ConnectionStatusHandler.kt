package app.connection

import app.json.JsonUtils
import app.sdk.ImageSelectListener
import com.module.core.ConnectionStatusTypeToken
import com.module.core.bean.ConnectionStatus
import com.tencent.mars.xlog.Log
import sellevia.EventBus

/**
 * Status callback of a cloud connection (operate queue). Each {"status": ..., "area_code": ...}
 * from the SDK is posted as a ConnectionState on the bus key "connection status"; a status the
 * enum does not name goes out as unknown.
 */
class ConnectionStatusHandler(private val connection: RsConnection) : ImageSelectListener {
    override fun dispatchCallback(param: String) {
        val status: ConnectionStatus = JsonUtils.fromJson(param, ConnectionStatusTypeToken().type)
        Log.i("RSConnection", "[status] connSessionId: ${connection.connSessionId}, $status")
        val state = RsConnection.ConnectionState.values().firstOrNull { it.name == status.status }
            ?: RsConnection.ConnectionState.unknown
        EventBus.get(RsConnection.ConnectionState::class.java, "connection status").post(state)
    }
}
