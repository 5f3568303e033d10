/*
 * Parses user-info JSON for the unaccepted device fragment. On the first delivery only, it stores
 * the unaccepted device list in the view model and has the fragment load it.
 */
package app.device.callbacks

import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody
import com.module.device.shared.ui.UnacceptedDeviceFragment
import app.json.JsonUtils
import com.blankj.utilcode.util.CollectionUtils

internal class UnacceptedDeviceUserInfoHandler(
    private val fragment: UnacceptedDeviceFragment
) : (String) -> Unit {

    override fun invoke(json: String) {
        // Parse JSON string to UserInfoResponseBody
        val dataBean = JsonUtils.fromJson<UserInfoResponseBody>(
            json,
            object : TypeToken<UserInfoResponseBody>() {}.type
        )

        // On first load, update unaccepted devices
        if (fragment.firstLoad) {
            if (CollectionUtils.isNotEmpty(dataBean.unacceptedDevs)) {
                fragment.viewModel.unacceptedDevices = dataBean.unacceptedDevs!!.toMutableList()
            } else {
                fragment.viewModel.unacceptedDevices.clear()
            }

            fragment.loadDevices()
            // Clearing firstLoad after loadDevices means later responses are still parsed but
            // leave the view model and the list untouched.
            fragment.firstLoad = false
        }
    }
}
