package wifi

import android.os.Build
import androidx.annotation.RequiresApi
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * Joins the product's access point [ssid] (Android 10 and later) with the hotspot's password;
 * the emitter reports whether the network became available.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class WifiConnectRequest(private val ssid: String, private val helper: WifiConnectHelper) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        helper.connectWifi(emitter, ssid, "12345678")
    }
}
