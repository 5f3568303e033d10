/*
 * A click handler for the scan fragment whose action is chosen by type: 0 shows the add-device
 * exit dialog, and any other value requests location permission.
 */
package app.device.wifi

import android.view.View
import com.module.device.add.AddDeviceActivity
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment

class ScanClickListener(
    private val fragment: WifiConfigurationScanFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // The fragment's activity must be an AddDeviceActivity, or the cast throws.
            0 -> {
                (fragment.activity as AddDeviceActivity).showExitDialog()
            }
            else -> {
                fragment.requestLocationPermission()
            }
        }
    }
}
