/*
 * Builds the intent for TimeScheduleActivity from the deterrence repository's capability data and
 * launches it through the supplied result launcher, ignoring its Boolean argument. Every limit is
 * read from the first deterrence schedule list of the selected channel and that list's first
 * schedule entry. Whenever any link in that chain is null, a fixed default is used instead.
 */
package app.fenvatec.callbacks

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.R
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.schedule.TimeScheduleActivity

internal class ScheduleLaunchFunction(
    private val fragment: DeterrenceFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val newIntent = Intent(fragment.requireContext(), TimeScheduleActivity::class.java)
        val bundle = Bundle()
        val text = fragment.getString(R.string.remote_setting_deterrence_schedule)
        // 标题
        bundle.putString("SCHEDULE_TITLE", text)

        // 最大个数
        val range = fragment.viewModel.repository
        // A null anywhere in the chain gives the default of 8; the later lookups use getOrNull(0)
        // on the schedule entries, so an empty entry list also falls back to the defaults.
        val count =
            range.rangeData?.channelInfo?.items?.get(range.selectedChannel)?.items?.deterrenceScheduleList?.items?.get(
                0
            )?.scheduleList?.maxSize ?: 8
        bundle.putInt("SCHEDULE_MAX_COUNT", count)

        // 开始时间最小值
        val minTime =
            range.rangeData?.channelInfo?.items?.get(range.selectedChannel)?.items?.deterrenceScheduleList?.items?.get(
                0
            )?.scheduleList?.items?.getOrNull(0)?.startTime?.min ?: 0
        bundle.putInt("SCHEDULE_START_TIME_MIN", minTime)

        // 结束时间最大值
        val maxTime =
            range.rangeData?.channelInfo?.items?.get(range.selectedChannel)?.items?.deterrenceScheduleList?.items?.get(
                0
            )?.scheduleList?.items?.getOrNull(0)?.endTime?.max ?: 1439
        bundle.putInt("SCHEDULE_END_TIME_MAX", maxTime)

        // 时间段是否支持跨天
        val supportCrossDay =
            range.rangeData?.channelInfo?.items?.get(range.selectedChannel)?.items?.deterrenceScheduleList?.items?.get(
                0
            )?.scheduleList?.items?.getOrNull(0)?.supportCrossDay ?: false
        bundle.putBoolean("SCHEDULE_SUPPORT_CROSS_DAY", supportCrossDay)

        // 支持的类型
        val schedules = range.schedules
        // The cast succeeds only if schedules is an ArrayList at runtime, and its elements must be
        // Parcelable for the bundle to be written.
        bundle.putParcelableArrayList("SCHEDULE_TYPES_LIST", schedules as ArrayList<out Parcelable>)
        newIntent.putExtra("SCHEDULE_BUNDLE", bundle)
        launcher.launch(newIntent)
    }
}
