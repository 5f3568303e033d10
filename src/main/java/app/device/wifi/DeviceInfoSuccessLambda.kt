/*
 * Handles a successful device-info response on the scan fragment. It logs the success, decides
 * wifiConnected from the reported supported Wi-Fi types, and then refreshes the tips text.
 */
package app.device.wifi

import androidx.lifecycle.lifecycleScope
import app.device.util.NetworkInfoLogger.logNetworkInfo
import com.module.device.add.http.entity.DeviceInfoData
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.dallatia.network.business.entity.BaseResponse

class DeviceInfoSuccessLambda(private val fragment: WifiConfigurationScanFragment) : (BaseResponse<DeviceInfoData>) -> Unit {

    override fun invoke(it: BaseResponse<DeviceInfoData>) {
        logNetworkInfo(tag = "WifiConfigurationScanFragment", message = "getDeviceInfo Success ", lifecycleCoroutineScope = fragment.lifecycleScope)
        // The result is true only when supportWifiType is non-null, non-empty and contains "5G"; a
        // null or empty value gives false. It is set before setTipsText so the tips read the new
        // value.
        fragment.viewModel.wifiConnected = !it.data.supportWifiType.isNullOrEmpty() && it.data.supportWifiType.contains("5G")
        WifiConfigurationScanFragment.setTipsText(fragment)
    }
}
