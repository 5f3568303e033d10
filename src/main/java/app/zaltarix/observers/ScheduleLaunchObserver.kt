/*
 * Builds the Intent for TimeScheduleActivity from two sources: the current schedule from
 * repository.selectedChannel, and limits from the schedule capability of the channelKey entry in
 * repository.rangeData. Every emitted value, true or false, triggers a launch, since p1 is never
 * read. Each limit falls back to its own default when any link in its lookup chain is null. All
 * values travel inside the single extra SCHEDULE_BUNDLE, and the result goes to whatever callback
 * the launcher was registered with.
 */
package app.zaltarix.observers

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.remotesetting.R
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.schedule.TimeScheduleActivity

/**
 * 侦测时段点击观察者
 *
 * 收到事件时启动 TimeScheduleActivity，
 * 并传递当前通道的计划数据及计划配置参数
 *
 * @property fragment 人车侦测 Fragment 实例
 * @property launcher Activity 结果启动器
 */
class ScheduleLaunchObserver(
    private val fragment: PedVehicleFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // 创建计划页面的 Intent
        val intent = Intent(fragment.requireContext(), TimeScheduleActivity::class.java)

        // 准备传递给计划页面的 Bundle 数据
        val bundle = Bundle().apply {
            // 设置当前通道已有的计划列表
            val option = fragment.viewModel.repository.selectedChannel?.scheduleList
            // When selectedChannel or its scheduleList is null, SCHEDULE_DATA is left out of the
            // bundle rather than sent empty. The cast throws ClassCastException if the list is not
            // an ArrayList.
            option?.let {
                putParcelableArrayList(
                    "SCHEDULE_DATA",
                    option as ArrayList<ScheduleResponse>
                )
            }
            // 设置标题（布防计划标题）
            putString(
                "SCHEDULE_TITLE", fragment.getString(
                    R.string.remote_setting_schedule_title_arming
                )
            )

            // 设置最大计划数量
            // 从设备配置信息中获取，如果未配置则默认为 8
            val maxCount = fragment.viewModel.repository.rangeData?.channelInfo?.items?.get(
                fragment.viewModel.repository.channelKey
            )?.items?.scheduleList?.maxSize ?: 8
            putInt("SCHEDULE_MAX_COUNT", maxCount)

            // 设置计划开始时间最小值（分钟数）
            // 从设备配置信息中获取，默认为 0（00:00）
            val startTimeMin =
                fragment.viewModel.repository.rangeData?.channelInfo?.items?.get(
                    fragment.viewModel.repository.channelKey
                )?.items?.scheduleList?.items
                    ?.get(0)?.startTime?.min ?: 0
            // The start minimum, end maximum and cross-day flag come only from the first item of
            // the capability's schedule list; later items are not read.
            putInt("SCHEDULE_START_TIME_MIN", startTimeMin)

            // 设置计划结束时间最大值（分钟数）
            // 从设备配置信息中获取，默认为 1439（23:59）
            val endTimeMax = fragment.viewModel.repository.rangeData?.channelInfo?.items?.get(
                fragment.viewModel.repository.channelKey
            )?.items?.scheduleList?.items
                ?.get(0)?.endTime?.max ?: 1439
            putInt("SCHEDULE_END_TIME_MAX", endTimeMax)

            val supportCrossDay =
                fragment.viewModel.repository.rangeData?.channelInfo?.items?.get(
                    fragment.viewModel.repository.channelKey
                )?.items?.scheduleList?.items
                    ?.get(0)?.supportCrossDay ?: false
            // 设置是否支持跨天计划，默认为 false
            putBoolean("SCHEDULE_SUPPORT_CROSS_DAY", supportCrossDay)
        }

        // 将 Bundle 放入 Intent
        intent.putExtra("SCHEDULE_BUNDLE", bundle)

        // 通过结果启动器启动 Activity
        launcher.launch(intent)
    }


}
