/*
 * Launches TimeScheduleActivity for the selected channel. It packs the channel's current schedule
 * and the schedule limits from its range data into one bundle, under the SCHEDULE_BUNDLE extra.
 * Each limit is read along the same null-safe chain from configState and falls back to a fixed
 * default when any link is missing. Starting the activity through the launcher sends its result to
 * the callback registered with that launcher.
 */
package app.jaltavel

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.R
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.jaltavel.RegionExitingFragment
import com.module.fenvatec.schedule.TimeScheduleActivity

/**
 * 打开布防时间表页面，传入当前通道的时间表及其取值范围
 */
internal class OpenScheduleHandler(
    private val fragment: RegionExitingFragment,
    private val launcher: ActivityResultLauncher<Intent>,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The argument must be a Boolean, or the cast throws.
        it as Boolean
        val intent = Intent(
            this.fragment.requireContext(),
            TimeScheduleActivity::class.java,
        )
        val bundle = Bundle()
        val scheduleList = this@OpenScheduleHandler.fragment.viewModel.configState.selectedChannel?.scheduleList
        // With no current schedule the SCHEDULE_DATA key is left out. When present, the list must
        // be an ArrayList at runtime for the cast to succeed.
        if (scheduleList != null) {
            bundle.putParcelableArrayList(
                "SCHEDULE_DATA",
                scheduleList as ArrayList<ScheduleResponse>,
            )
        }
        bundle.putString(
            "SCHEDULE_TITLE",
            this@OpenScheduleHandler.fragment.getString(R.string.remote_setting_schedule_title_arming),
        )
        val maxCountState = this@OpenScheduleHandler.fragment.viewModel.configState
        // Missing range data gives a maximum count of 8.
        bundle.putInt(
            "SCHEDULE_MAX_COUNT",
            maxCountState.rangeData?.channelInfo?.items?.get(maxCountState.channelId)
                ?.items?.scheduleList?.maxSize ?: 8,
        )
        val startTimeState = this@OpenScheduleHandler.fragment.viewModel.configState
        // The start limit, end limit and cross-day flag come only from the first range item. With
        // no item they default to 0, 1439 and false.
        bundle.putInt(
            "SCHEDULE_START_TIME_MIN",
            startTimeState.rangeData?.channelInfo?.items?.get(startTimeState.channelId)
                ?.items?.scheduleList?.items?.getOrNull(0)?.startTime?.min ?: 0,
        )
        val endTimeState = this@OpenScheduleHandler.fragment.viewModel.configState
        bundle.putInt(
            "SCHEDULE_END_TIME_MAX",
            endTimeState.rangeData?.channelInfo?.items?.get(endTimeState.channelId)
                ?.items?.scheduleList?.items?.getOrNull(0)?.endTime?.max ?: 1439,
        )
        val crossDayState = this@OpenScheduleHandler.fragment.viewModel.configState
        bundle.putBoolean(
            "SCHEDULE_SUPPORT_CROSS_DAY",
            crossDayState.rangeData?.channelInfo?.items?.get(crossDayState.channelId)
                ?.items?.scheduleList?.items?.getOrNull(0)?.supportCrossDay
                ?: false,
        )
        intent.putExtra("SCHEDULE_BUNDLE", bundle)
        launcher.launch(intent)
    }
}
