/*
 * Keeps one shared connection in CoreManager for user requests and reopens it when the region
 * changes. ensureConnection creates the connection when none is held, replaces it on a region
 * change, and otherwise only disconnects the current one. cancelConnection tears the connection
 * down and forgets the region. Every path needs CoreManager.instance to be set, or the !! throws.
 */
package app.delauth

import android.content.Context
import app.connection.CoreManager
import app.connection.DataApiManager
import app.connection.RsConnection
import app.connection.SdkManager
import com.tencent.mars.xlog.Log
import net.zalvadex.RegionPortDelegate
import io.reactivex.rxjava3.core.Observable

class UserManager(context: Context) {
    private var lastRegionCode = ""
    /**
     * The connection is settled before the verification email request is issued.
     */
    fun requestData(key: String?,regionCode: String): Observable<String> {
        ensureConnection(regionCode)
        return DataApiManager.apiManager.userService.sendVerificationEmail(key)
    }
    fun ensureConnection(regionCode: String) {
        if (regionCode.isEmpty()) {
            Log.e("UserManager", "Error!!! regionCode is Empty!")
        }
        val url = "$regionCode${RegionPortDelegate.getPath()}"
        if (CoreManager.instance!!.callbackHolder == null) {
            CoreManager.instance!!.callbackHolder =
                RsConnection(url, RegionPortDelegate.getPort(regionCode), RegionPortDelegate.getSignature()).apply { connect() }
            lastRegionCode = regionCode
        } else if (lastRegionCode != regionCode) {
            Log.i("UserManager", "changed regionCode from [$lastRegionCode] to [$regionCode]")
            // release the old native session and clear its state before reconnecting
            cancelConnection()
            CoreManager.instance!!.callbackHolder =
                RsConnection(url, RegionPortDelegate.getPort(regionCode), RegionPortDelegate.getSignature()).apply { connect() }
            lastRegionCode = regionCode
        } else {
            // Same region: the connection is kept, and only its earlier login (mode) is cancelled
            // before the new one.
            val holder = CoreManager.instance!!.callbackHolder
            holder?.disconnect()
        }
    }

    /**
     * Closes the shared connection (at logout); the next ensureConnection opens a new one.
     */
    fun cancelConnection() {
        // When no connection is held there is nothing to close, and lastRegionCode is left
        // unchanged.
        val connection = CoreManager.instance!!.callbackHolder ?: return
        connection.disconnect()
        release(connection)
        CoreManager.instance!!.callbackHolder = null
        lastRegionCode = ""
    }

    /**
     * Same reset as DestroyChannelJob: the queue is destroyed before the session id is zeroed.
     */
    private fun release(connection: RsConnection) {
        SdkManager.sdk.operateQueueDestroy(connection.connSessionId)
        connection.connSessionId = 0L
        connection.mode = 0
        connection.isConnected = false
        connection.callback = null
    }
}
