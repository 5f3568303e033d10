/*
 * On every change, whether the value is true, false or null, fetches the current schedule list and
 * launches the schedule screen with it; it skips only when that list is null.
 */
package app.fenvatec.listeners

import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/**
 * 通道录像 Fragment：子项启用状态变化监听器
 *
 * 功能：状态变化时获取当前排程列表，
 * 列表非空时交给 Fragment 处理。
 */
class ScheduleLoadObserver(val fragment: ChannelRecordingFragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // 获取排程数据列表
        fragment.viewModel.getScheduleList2()?.let {
            fragment.launchScheduleActivity(it)
        }
    }
}
