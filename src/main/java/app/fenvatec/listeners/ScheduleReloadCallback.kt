/*
 * Behaves like ScheduleLoadObserver: any change, whatever its value, fetches the schedule list
 * and, if the list is not null, launches the schedule screen with it.
 */
package app.fenvatec.listeners

import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/**
 * 通道录像 Fragment：列表项启用状态变化监听器
 *
 * 功能：状态变化时获取当前排程列表，
 * 列表非空时交给 Fragment 处理。
 */
class ScheduleReloadCallback(val fragment: ChannelRecordingFragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        fragment.viewModel.getScheduleList2()?.let {
            fragment.launchScheduleActivity(it)
        }
    }
}
