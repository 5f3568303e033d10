/*
 * Tears down a channel's connection: it disconnects, destroys the native queue session, then
 * resets the connection's fields.
 */
package app.delauth

import app.connection.SdkManager
import com.tencent.mars.xlog.Log

internal class DestroyChannelJob(
    private val channel: DelAuthDedicatedChannel
) {

    fun run() {
        Log.e("DelAuthDedicatedChannel", "destroy")
        channel.connection.disconnect()
        // release the native session and clear the connection's state
        val connection = channel.connection
        // The session is destroyed with the id that the next line sets to zero.
        SdkManager.sdk.operateQueueDestroy(connection.connSessionId)
        connection.connSessionId = 0L
        connection.mode = 0
        connection.isConnected = false
        connection.callback = null
    }
}
