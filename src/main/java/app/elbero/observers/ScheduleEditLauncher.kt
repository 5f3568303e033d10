/*
 * Opens TimeScheduleActivity through the shared ActivityResultLauncher, with the current channel's
 * schedules and the device's schedule limits packed into one Bundle under "SCHEDULE_BUNDLE". The
 * limits come from the repository's rangeData entry for the current channel name, and each falls
 * back to a default when any step of the lookup is null. The invoke argument is not read.
 */
package app.elbero.observers

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.remotesetting.R
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import com.module.fenvatec.schedule.TimeScheduleActivity

class ScheduleEditLauncher(
    private val fragment: LineCrossingFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val intent = Intent(fragment.requireContext(), TimeScheduleActivity::class.java)
        val bundle = Bundle()
        val state = fragment.viewModel.repository
        // Without a schedule list on the channel, the "SCHEDULE_DATA" key is left out of the
        // bundle rather than set to an empty list.
        state.channel?.scheduleList?.let { schedules ->
            bundle.putParcelableArrayList("SCHEDULE_DATA", schedules as ArrayList<ScheduleResponse>)
        }
        bundle.putString("SCHEDULE_TITLE", fragment.getString(R.string.remote_setting_schedule_title_arming))
        val maxSize = fragment.viewModel.repository.rangeData?.channelInfo?.items?.get(fragment.viewModel.repository.channelName)
            ?.items?.scheduleList?.maxSize ?: 8
        bundle.putInt("SCHEDULE_MAX_COUNT", maxSize)
        // The start minimum and end maximum come from the first schedule range entry only; with no
        // such entry they default to 0 and 1439, the maximum count to 8 and cross-day support to
        // false.
        val minTime = fragment.viewModel.repository.rangeData?.channelInfo?.items?.get(fragment.viewModel.repository.channelName)
            ?.items?.scheduleList?.items?.getOrNull(0)?.startTime?.min ?: 0
        bundle.putInt("SCHEDULE_START_TIME_MIN", minTime)
        val maxTime = fragment.viewModel.repository.rangeData?.channelInfo?.items?.get(fragment.viewModel.repository.channelName)
            ?.items?.scheduleList?.items?.getOrNull(0)?.endTime?.max ?: 1439
        bundle.putInt("SCHEDULE_END_TIME_MAX", maxTime)
        val supportCrossDay = fragment.viewModel.repository.rangeData?.channelInfo?.items?.get(fragment.viewModel.repository.channelName)
            ?.items?.scheduleList?.items?.getOrNull(0)?.supportCrossDay ?: false
        bundle.putBoolean("SCHEDULE_SUPPORT_CROSS_DAY", supportCrossDay)
        intent.putExtra("SCHEDULE_BUNDLE", bundle)
        launcher.launch(intent)
    }
}
