/*
 * Joins and leaves Wi-Fi networks by SSID. On Q and later, connectWifi requests a WPA2 network
 * through ConnectivityManager and keeps the manager and callback in fields; releaseNetwork
 * unbinds, unregisters and clears them. Results reach the caller through the emitter handed to
 * WifiNetworkCallback. getCurrentSsid reads the joined SSID from WifiManager.
 */
package wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.NetworkUtils
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.RegexUtils
import io.reactivex.rxjava3.core.ObservableEmitter

class WifiConnectHelper(val context: Context) {
    val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Non-null only while a request from connectWifi is registered; releaseNetwork and
     * WifiNetworkCallback.onLost both set it back to null.
     */
    var networkCallback: WifiNetworkCallback? = null
    var connectivityManager: ConnectivityManager? = null

    fun disconnect() {
        // Q and later release the requested network. Older versions disconnect only when
        // NetworkUtils.getSSID() matches, e.g. "RC-ab-123456789012345".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            releaseNetwork()
        } else if (RegexUtils.isMatch(
                "^RC-\\S+-\\S{15}$",
                NetworkUtils.getSSID()
            )
        ) {
            Log.i("WifiManagerHelper", "low android Q disconnect " + NetworkUtils.getSSID())
            wifiManager.disconnect()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun releaseNetwork() {
        // Does nothing when no callback is registered, so repeated calls are no-ops.
        if (networkCallback != null) {
            connectivityManager?.bindProcessToNetwork(null)
            connectivityManager?.unregisterNetworkCallback(networkCallback!!)
            networkCallback = null
            connectivityManager = null
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun connectWifi(
        callback: ObservableEmitter<Boolean>,
        ssid: String,
        pwd: String
    ) {
        val specifier = WifiNetworkSpecifier
            .Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(pwd)
            .build()
        // Removing the internet capability lets a local network without internet access satisfy
        // the request.
        val request = NetworkRequest
            .Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .setNetworkSpecifier(specifier)
            .build()
        // This also clears the process binding, so the process is bound to the new network only
        // once WifiNetworkCallback.onAvailable fires.
        releaseNetwork()
        if (connectivityManager == null) {
            connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        // Any earlier callback was released above, so each call gets its own SSID and result
        // callback.
        networkCallback = WifiNetworkCallback(this, ssid, callback)
        // The answer comes later through WifiNetworkCallback: onAvailable emits true and
        // onUnavailable emits false, and each then completes the emitter.
        connectivityManager!!.requestNetwork(request, networkCallback!!)
        Log.i("WifiManagerHelper", "connect to wifi $ssid ...")
    }

    /**
     * Returns the SSID without surrounding quotes, or an empty string when Wi-Fi is off or no
     * BSSID is reported.
     */
    fun getCurrentSsid(): String {
        return if (wifiManager.isWifiEnabled) {
            val wifiInfo = wifiManager.connectionInfo
            if (TextUtils.isEmpty(wifiInfo.bssid)) {
                return ""
            }
            var ssid = wifiInfo.ssid
            // A quoted empty name "" has length 2, so it returns an empty string here rather than
            // after the quotes are stripped.
            if (ssid.length <= 2) {
                return ""
            }
            // The reported SSID may be wrapped in quotes.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length - 1)
            }

            ssid
        } else {
            ""
        }
    }

    companion object {

        /**
         * Holds one helper, and with it its Context, for as long as the field is set.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: WifiConnectHelper? = null

        @JvmStatic
        fun quoteSsid(ssid: String): String? {
            return if (TextUtils.isEmpty(ssid)) ""
            else {
                val lastPosition = ssid.length - 1
                // The value is wrapped unless it both starts and ends with a quote, so abc becomes
                // "abc", "abc" stays as it is, and "abc becomes ""abc".
                if (lastPosition >= 0 && (ssid[0] != '"' || ssid[lastPosition] != '"')) {
                    "\"$ssid\""
                } else ssid
            }
        }
    }
}
