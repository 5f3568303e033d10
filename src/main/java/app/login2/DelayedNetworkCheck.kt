/*
 * Runs a one-off connectivity check and ignores its Long argument. When the active network has
 * none of the listed transports, it posts an internet-unreachable notice on NetStatesEvent.
 */
package app.login2

import sellevia.EventBus
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.util.AppUtils
import com.module.usermanager.R
import com.tencent.mars.xlog.Log

private const val TAG = "UM::LoginManager"

class DelayedNetworkCheck(private val context: Context) : (Long) -> Unit {

    override fun invoke(data: Long) {
        // The check runs only while AppUtils.isEnabled is false.
        if (AppUtils.isEnabled) {
            return
        }
        Log.i(TAG, "app is foreground now, check Network in delay runnable")
        val connMgr: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when there is no active network or its capabilities are null; true means only that
        // a Wi-Fi, cellular, Ethernet or Bluetooth transport is present, not that the internet
        // answers.
        val hasInternet = connMgr.activeNetwork?.let { connMgr.getNetworkCapabilities(
            it
        ) }?.let {
                (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            } ?: false
        // Nothing is posted when a transport exists, so a server-unreachable notice comes only
        // from NetworkStateHandler.
        if (!hasInternet) {
            EventBus.get("NetworkStatesEvents", "NetStatesEvent", Int::class.java).post(
                R.string.network_status_internet_unreachable
            )
        }
    }

}
