/*
 * Turns server connection state changes into network notices. A success clears the shared
 * AlbumShareHelper.count and the notice, while each close raises the count and, from the second
 * failure in a row, chooses between a server-unreachable and an internet-unreachable message.
 * States other than success and close are ignored.
 */
package app.login2

import sellevia.AlbumShareHelper
import sellevia.EventBus
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.connection.RsConnection.ConnectionState
import app.util.AppUtils
import com.module.usermanager.R
import com.tencent.mars.xlog.Log

private const val TAG = "UM::LoginManager"

class NetworkStateHandler(private val context: Context) : (ConnectionState) -> Unit {

    override fun invoke(data: ConnectionState) {
        when (data) {
            ConnectionState.success -> {
                AlbumShareHelper.count = 0
                Log.i(TAG, "connect server success, please hide NetState tips")
                // Posts -1 in place of a string resource id; the log above ties it to hiding the
                // tip, and SenNetStatesEvent gets true.
                EventBus.get("NetworkStatesEvents", "NetStatesEvent", Int::class.java).post(-1)
                EventBus.get("NetworkStatesEvents", "SenNetStatesEvent", Boolean::class.java).post(true)
            }
            ConnectionState.close -> {
                EventBus.get("NetworkStatesEvents", "SenNetStatesEvent", Boolean::class.java).post(false)
                AlbumShareHelper.count++
                if (AlbumShareHelper.count > 5) {
                    if (AlbumShareHelper.count % 3 == 0) {
                        Log.i(TAG, "connect_fail_times: ${AlbumShareHelper.count}")
                    }
                } else {
                    Log.i(TAG, "connect_fail_times: ${AlbumShareHelper.count}")
                }
                // A single close shows nothing; from count 2 onward a notice is shown, but only
                // while AppUtils.isEnabled is false.
                if (AlbumShareHelper.count >= 2) {
                    // app 在前台时, 展示连接失败的提示
                    if (!AppUtils.isEnabled) {
                        Log.i(TAG, "app is foreground now, send NetStatesEvent")
                        val connMgr: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // Uses the same transport test as DelayedNetworkCheck. Any Wi-Fi,
                        // cellular, Ethernet or Bluetooth transport counts as online, so the
                        // failure is put down to the server; a missing network or missing
                        // capabilities gives internet-unreachable.
                        val hasInternet = connMgr.activeNetwork?.let { connMgr.getNetworkCapabilities(it) }?.let {
                                (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                        || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                        || it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                            } ?: false
                        if (hasInternet) {
                            // WiFi/蜂窝/以太网 连接成功, 说明连接不到服务器
                            EventBus.get("NetworkStatesEvents", "NetStatesEvent", Int::class.java).post(
                                R.string.network_status_server_unreachable
                            )
                        } else {
                            // WiFi/蜂窝/以太网 连接失败, 说明连接不到互联网
                            EventBus.get("NetworkStatesEvents", "NetStatesEvent", Int::class.java).post(
                                R.string.network_status_internet_unreachable
                            )
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

}
