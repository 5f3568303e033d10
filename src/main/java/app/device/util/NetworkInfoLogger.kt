/*
 * Writes a diagnostic log line with the phone's IP, Wi-Fi IP, network type and SSID. It then
 * checks on the IO dispatcher whether port 80 on DeviceHost.apHost() accepts a socket, and logs
 * that result.
 */
package app.device.util

import androidx.lifecycle.LifecycleCoroutineScope
import app.common.AppUtils
import network.DeviceHost
import com.blankj.utilcode.util.NetworkUtils
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NetworkInfoLogger {

    fun logNetworkInfo(tag: String, message: String, lifecycleCoroutineScope: LifecycleCoroutineScope) {
        val logMsg =
            message + " Phone IP:" + NetworkUtils.getIPAddress(true) + " Wifi IP:" + NetworkUtils.getIpAddressByWifi() + " NetworkType:" + NetworkUtils.getNetworkType() + " SSID:" + NetworkUtils.getSSID()
        Log.i(tag, logMsg)

        // Launched in the lifecycle scope, so if the owner is destroyed before the check ends, the
        // second log line is never written.
        lifecycleCoroutineScope.launch {
            withContext(Dispatchers.IO) {
                val message2 =
                    message + " detectHotspotConnect " +
                            AppUtils.checkSocketConnection(80, DeviceHost.apHost())
                Log.d(tag, message2)
            }
        }
    }
}
