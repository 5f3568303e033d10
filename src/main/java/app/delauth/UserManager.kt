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
     * Makes sure the shared connection matches regionCode before fetching.
     */
    fun requestData(key: String?,regionCode: String): Observable<String> {
        ensureConnection(regionCode)
        return DataApiManager.dataStore.fetch(key)
    }
    fun ensureConnection(regionCode: String) {
        if (regionCode.isEmpty()) {
            Log.e("UserManager", "Error!!! regionCode is Empty!")
        }
        val url = "$regionCode${RegionPortDelegate.path}"
        // The first call creates and connects the shared connection and records its region.
        if (CoreManager.instance!!.callbackHolder == null) {
            CoreManager.instance!!.callbackHolder =
                RsConnection(url, RegionPortDelegate.port(regionCode), RegionPortDelegate.signature).apply { connect() }
            lastRegionCode = regionCode
        } else if (lastRegionCode != regionCode) {
            Log.i("UserManager", "changed regionCode from [$lastRegionCode] to [$regionCode]")
            // release the old native session and clear its state before reconnecting
            val oldConnection = CoreManager.instance!!.callbackHolder!!
            SdkManager.sdk.operateQueueDestroy(oldConnection.connSessionId)
            oldConnection.connSessionId = 0L
            oldConnection.connState = 0
            oldConnection.isConnected = false
            oldConnection.connListener = null
            CoreManager.instance!!.callbackHolder =
                RsConnection(url, RegionPortDelegate.port(regionCode), RegionPortDelegate.signature).apply { connect() }
            // lastRegionCode is only updated when a new connection is created.
            lastRegionCode = regionCode
        } else {
            val holder = CoreManager.instance!!.callbackHolder
            holder?.disconnect()
        }
    }
}
