/*
 * Ignores the Long it receives and ends the fragment's scan by calling onScanFinished(false).
 */
package app.device.wifi

import com.module.device.add.wireless.setup.WifiConfigurationScanFragment

class WifiScanRefreshLambda(private val fragment: WifiConfigurationScanFragment) : (Long) -> Unit {

    override fun invoke(it: Long) {
        fragment.onScanFinished(false)
    }
}
