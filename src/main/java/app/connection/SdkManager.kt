/*
 * Loads SdkClient implementations through ServiceLoader on first access and keeps the first one
 * found. Initialisation throws if none are registered. Unlike DataApiManager, no ordering is
 * applied.
 */
package app.connection

import com.tencent.mars.xlog.Log
import app.sdk.SdkClient
import java.util.ServiceLoader

/**
 * sdk管理工厂
 */
object SdkManager {
    @JvmField
    val sdk: SdkClient

    init {
        val clients: MutableList<SdkClient> = ArrayList()
        val loadClients = ServiceLoader.load(
            SdkClient::class.java
        )
        clients.addAll(loadClients)
        if (clients.isEmpty()) {
            Log.e("SdkManager", "apiManagers is empty !!!")
            throw RuntimeException("apiManagers is empty !!!")
        }
        // Which client is first depends only on ServiceLoader's iteration order.
        sdk = clients[0]
    }
}
