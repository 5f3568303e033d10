/*
 * Parses a user-info JSON string and rebuilds the view model's share lists from it. It adds one
 * ShareDeviceGroup per device, collects devices received from others, and replaces the unaccepted
 * devices when the reply has them.
 */
package app.ui.click2

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody
import com.module.device.shared.ShareDevicesActivity
import app.json.JsonUtils

class ShareDevicesSyncAction(private val activity: ShareDevicesActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        val response = JsonUtils.fromJson<UserInfoResponseBody>(
            it,
            (object : TypeToken<UserInfoResponseBody>() {}.type)
        )
        // Both lists are cleared first, so each emission replaces them and does not append.
        activity.viewModel.shareGroups.clear()
        activity.viewModel.acceptedChannels.clear()
        for (dev in response.devs) {

            val group = ShareDeviceGroup(dev.cloudId)
            dev.devInfo.channelInfo?.forEach {
                // Channels are added only for devices with an empty fromUid, and a received device
                // still gets a group but with no channels. Example: an own device with two channel
                // infos, one with a ptzMode, yields two channels with one selected.
                if (TextUtils.isEmpty(dev.fromUid)) {
                    val channel = ChronometerTickListener()
                    if (!it.ptzMode.isNullOrEmpty()) {
                        channel.selected = true
                    }
                    group.channels.add(channel)
                }
            }
            activity.viewModel.shareGroups.add(group)
        }
        // The second pass keeps the devices received from others.
        for (dev in response.devs) {
            if (!TextUtils.isEmpty(dev.fromUid)) {
                activity.viewModel.acceptedChannels.add(dev)
            }
        }
        // A null unaccepted list leaves the previous unaccepted devices in place.
        response.unacceptedDevs?.let {
            activity.viewModel.unacceptedDevices.clear()
            activity.viewModel.unacceptedDevices.addAll(it)
        }
    }
}
