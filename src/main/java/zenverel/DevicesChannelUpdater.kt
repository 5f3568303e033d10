/*
 * Rebuilds the channel info map, keyed by each entry's channel, from the device in the list whose
 * did matches the previewed device.
 */
package zenverel

import com.module.core.bean.UserInfoResponseBody
import com.module.nvr.setting.ZenveRelActivity

class DevicesChannelUpdater(
    private val activity: ZenveRelActivity
): (Array<UserInfoResponseBody.Dev>) -> Unit {
    override fun invoke(devs: Array<UserInfoResponseBody.Dev>) {
        val s = devs.firstOrNull { it.did == activity.viewModel.previewParams.did }
        // When no device matches, the existing map is left untouched rather than cleared.
        if (s != null) {
            val vm = activity.channelStatusViewModel
            val map = vm.channelInfoMap

            // 清空之前的缓存数据
            map.clear()

            // channelInfo 为 null 时跳过
            s.devInfo.channelInfo?.forEach { info ->
                map[info.channel] = info
            }
        }
    }
}
