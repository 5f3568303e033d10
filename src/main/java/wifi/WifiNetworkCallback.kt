/*
 * Reports the outcome of one network request to an emitter and manages the process binding. When
 * the network becomes available, the process is bound to it, true is emitted and the emitter
 * completes. When the request fails, false is emitted and the emitter completes. On loss it
 * unbinds and unregisters itself without emitting anything.
 */
package wifi

import android.net.ConnectivityManager
import android.net.Network
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.core.ObservableEmitter

class WifiNetworkCallback(
    val owner: WifiConnectHelper,
    val ssid: String,
    val callback: ObservableEmitter<Boolean>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        owner.connectivityManager?.bindProcessToNetwork(network)
        Log.i("WifiManagerHelper", "connect to wifi $ssid success")
        callback.onNext(true)
        callback.onComplete()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        owner.connectivityManager?.bindProcessToNetwork(null)
        owner.connectivityManager?.unregisterNetworkCallback(this)
        // Dropped from the helper too, so its next release does not unregister it again.
        owner.networkCallback = null
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Log.i("WifiManagerHelper", "connect to wifi $ssid failed,cause user cancel")
        callback.onNext(false)
        callback.onComplete()
    }
}
