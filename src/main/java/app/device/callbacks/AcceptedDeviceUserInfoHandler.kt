/*
 * Turns a user-info JSON string into UserInfoResponseBody and copies two parts of it into the
 * accepted device fragment's view model. The first is the unaccepted device list, whose presence
 * also switches emptyLayout between visible and gone. The second is the accepted channels. Each
 * call replaces both lists, so the view model reflects only the latest response.
 */
package app.device.callbacks

import android.text.TextUtils
import android.view.View
import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody
import com.module.device.databinding.FragmentAcceptedDeviceBinding
import com.module.device.shared.ui.AcceptedDeviceFragment
import app.json.JsonUtils
import com.blankj.utilcode.util.CollectionUtils

internal class AcceptedDeviceUserInfoHandler(
    private val fragment: AcceptedDeviceFragment
) : (String) -> Unit {

    override fun invoke(json: String) {
        // Parse the JSON response into UserInfoResponseBody
        val userInfo = JsonUtils.fromJson<UserInfoResponseBody>(
            json,
            object : TypeToken<UserInfoResponseBody>() {}.type
        )

        // Update unaccepted devices in the view model if they exist
        if (CollectionUtils.isNotEmpty(userInfo.unacceptedDevs)) {
            fragment.viewModel.unacceptedDevices = userInfo.unacceptedDevs!!.toMutableList()
            (fragment.binding as FragmentAcceptedDeviceBinding).emptyLayout.visibility = View.VISIBLE
        } else {
            fragment.viewModel.unacceptedDevices.clear()
            (fragment.binding as FragmentAcceptedDeviceBinding).emptyLayout.visibility = View.GONE
        }

        // Filter devices that have fromUid not empty and add them to acceptedChannels
        fragment.viewModel.acceptedChannels.clear()
        for (dev in userInfo.devs) {
            // TextUtils.isEmpty treats null and an empty string alike, so only devices carrying a
            // fromUid are kept as accepted channels.
            if (!TextUtils.isEmpty(dev.fromUid)) {
                fragment.viewModel.acceptedChannels.add(dev)
            }
        }
    }
}
