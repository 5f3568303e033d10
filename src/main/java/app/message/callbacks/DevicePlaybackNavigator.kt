/*
 * Opens the preview screen that fits a device's type and, when the device's rights allow it,
 * launches it in playback mode at the given cloud id and start time. A null device counts as an
 * empty type and falls through to the generic preview route.
 */
package app.message.callbacks

import android.content.Intent
import app.device.db.Device
import app.device.util.DeviceTypeUtils
import app.video.BitUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.client.message.ui.AlertMessageFragment
import navigation.ArouterNavigator

// 按设备类型选择预览页，有权限时以回放模式打开
internal class DevicePlaybackNavigator(
    private val deviceId: String?,
    private val fragment: AlertMessageFragment,
    private val cloudId: String,
    private val playbackStartTime: String,
) : Function1<Device?, Unit> {
    override fun invoke(device: Device?) {
        val postcard: Postcard
        val devType = device?.devType ?: ""
        if (DeviceTypeUtils.isDoorBell(devType)) {
            postcard = ARouter.getInstance().build("/doorbell/doorbell")
        } else if (DeviceTypeUtils.isNvr(devType)) {
            // For an NVR the channel number comes from deviceId, with 0 when it is null.
            postcard = ARouter.getInstance().build("/nvr/nvr")
                .withInt("channelNo", deviceId?.toInt() ?: 0)
                .withBoolean("oneChannel", true)
        } else {
            postcard = ARouter.getInstance().build("/ipc/preview")
        }
        val right = device?.right
        // A null device or null right counts as allowed, because null != false is true; otherwise
        // hasFlag(right, 2) decides, and a false result navigates nowhere.
        val isOwner = right?.let { BitUtils.hasFlag(it, 2) } != false
        if (isOwner) {
            postcard.withString("did", device?.devId)
                .withString("cloudId", cloudId)
                .withString("playMode", "playback")
                .withString("playbackStartTime", playbackStartTime)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ArouterNavigator.navigate(fragment.requireContext(), postcard)
        }
    }
}
