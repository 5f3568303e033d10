/*
 * Handles a successful add-device response. It stores the returned did as the AP SSID on the
 * fragment's view model, then either goes straight to setup or starts the Wi-Fi check and
 * permission request.
 */
package app.device.wifi

import com.blankj.utilcode.util.NetworkUtils
import com.module.core.bean.AddDeviceResponseBody
import com.module.device.R
import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import com.tencent.mars.xlog.Log

class AddDeviceResultLambda(private val fragment: WifiConfigurationPreFragment) : (AddDeviceResponseBody) -> Unit {

    override fun invoke(result: AddDeviceResponseBody) {
        Log.i("WifiConfigurationPreFragment", "addDevice gen did $result")
        fragment.viewModel.apSsid = result.did
        // The phone counts as already on the device's access point when its current SSID equals
        // RC-<deviceType>-<deviceSubType>. For example, type 2 with subtype 5 must match RC-2-5
        // exactly.
        if (NetworkUtils.getSSID() == "RC-${fragment.viewModel.deviceType}-${fragment.viewModel.deviceSubType}") {
            // A Wi-Fi SSID the user never set is cleared before setup opens.
            if (!fragment.viewModel.wifiSsidSet) {
                fragment.viewModel.wifiSsid = ""
            }
            fragment.navigateWithAnim(R.id.action_WifiConfigurationPre_to_WifiConfigurationSetup)
        } else {
            fragment.checkWifiAndRequestPermission()
        }
    }
}
