/*
 * On each timer tick, checks whether the device has joined the wanted Wi-Fi network. On a match it
 * disposes the shared connection subscription, if one is live, and emits true. From tick 5 on
 * without a match, it disposes that subscription too and emits false.
 */
package wifi

import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.ObservableEmitter

class ConnectTimeoutListener(
    val ssid: String,
    val owner: WifiConnectHelper,
    val connectionRef: Ref.ObjectRef<Disposable?>,
    val callback: ObservableEmitter<Boolean>
) : Function1<Long, Unit> {
    override fun invoke(tick: Long) {
        val currentSsid: String = owner.getCurrentSsid()
        if (ssid == currentSsid) {
            if (connectionRef.element != null && !connectionRef.element!!.isDisposed()) {
                connectionRef.element?.dispose()
            }
            callback.onNext(true)
        } else if (tick >= 5) {
            if (connectionRef.element != null && !connectionRef.element!!.isDisposed()) {
                connectionRef.element?.dispose()
            }
            Log.e("WifiManagerHelper", "connect wifi timeout")
            callback.onNext(false)
        }
    }
}
