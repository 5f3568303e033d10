/*
 * When invoked with a Disposable, it shows the fragment's loading indicator with false as the
 * argument and ignores the disposable.
 */
package app.device.wifi

import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import io.reactivex.rxjava3.disposables.Disposable

class WifiPreResultLambda(private val fragment: WifiConfigurationPreFragment) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        fragment.showLoading(false)
    }
}
