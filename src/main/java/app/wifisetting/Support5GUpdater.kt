/*
 * Finds the activity's device by cloudId in a device array and posts whether its supported Wi-Fi
 * types include 5G to the view model's wifiEnabled.
 */
package app.wifisetting

import com.module.core.bean.UserInfoResponseBody
import com.module.fenvatec.functionsettings.wifi.WifiSettingActivity
import com.module.fenvatec.functionsettings.wifi.WifiSettingViewModel

/**
 * Looks up the activity's device in the fetched device list and publishes whether it supports 5G Wi-Fi.
 */
internal class Support5GUpdater(
    private val activity: WifiSettingActivity
) : (Array<UserInfoResponseBody.Dev>) -> Unit {

    override fun invoke(devs: Array<UserInfoResponseBody.Dev>) {
        // Only the first device with a matching cloudId is used. If none matches, nothing is
        // posted and wifiEnabled keeps its earlier value.
        val matched = devs.firstOrNull { it.cloudId == activity.cloudId }
        if (matched != null) {
            // A null or empty supportWifiType posts false.
            if (matched.devInfo.deviceInfo.supportWifiType.isNullOrEmpty()) {
                (activity.viewModel as WifiSettingViewModel).wifiEnabled.postValue(false)
            } else {
                (activity.viewModel as WifiSettingViewModel).wifiEnabled.postValue(
                    matched.devInfo.deviceInfo.supportWifiType!!.contains("5G")
                )
            }
        }
    }
}
