/*
 * Handles one of two button actions on the search screen, chosen by type: 0 opens the AP-mode
 * change screen, and any other value starts a new Wi-Fi scan.
 */
package app.device.ui

import android.view.View
import com.module.device.R
import com.module.device.add.wireless.pre.SearchDeviceFragment

class SearchDeviceClickListener(
    private val fragment: SearchDeviceFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.navigateWithAnim(R.id.action_SearchDevice_to_ChangeApMode)
            }

            else -> {
                fragment.startWifiScan()
            }
        }
    }
}
