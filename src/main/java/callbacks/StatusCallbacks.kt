package callbacks

import com.module.core.bean.DeviceStatusInfo

/**
 * Alarm indicators of one channel, read from a device status push.
 */
object StatusCallbacks {

    /**
     * Hands the channel's spotlight, siren and red-blue light states to block; all read false
     * when the push carries no status.
     */
    @JvmStatic
    fun dispatch(info: DeviceStatusInfo, channel: Int, block: (Boolean, Boolean, Boolean) -> Unit) {
        val status = info.status
        val spotlight = status?.spotlight?.contains(channel) == true
        val siren = status?.siren?.any { it?.channel == channel } == true
        val rablight = status?.rablight?.contains(channel) == true
        block(spotlight, siren, rablight)
    }
}
