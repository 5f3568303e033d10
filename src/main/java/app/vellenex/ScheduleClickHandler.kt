/*
 * Opens TimeScheduleActivity for the arming schedule when invoked, ignoring the Boolean it
 * receives. It packs the channel's current schedule list, a title and limits taken from the first
 * schedule range entry of the current channel into one bundle. Each limit falls back to a default
 * when any link in the range chain is null. The intent goes out through the launcher the fragment
 * supplied, so the edited schedule returns to the fragment's result callback.
 */
package app.vellenex

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.R
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.module.fenvatec.schedule.TimeScheduleActivity

class ScheduleClickHandler(
    private val fragment: RegionEntranceFragment,
    private val scheduleLauncher: ActivityResultLauncher<Intent>
) : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        val intent = Intent(fragment.requireContext(), TimeScheduleActivity::class.java)
        val bundle = Bundle()
        // Omitted when the channel or its list is null; the cast requires the list to be an
        // ArrayList.
        fragment.viewModel.repository.channel?.scheduleList?.let { scheduleList ->
            bundle.putParcelableArrayList("SCHEDULE_DATA", scheduleList as ArrayList<ScheduleResponse>)
        }
        bundle.putString(
            "SCHEDULE_TITLE",
            fragment.getString(R.string.remote_setting_schedule_title_arming)
        )
        bundle.putInt(
            "SCHEDULE_MAX_COUNT",
            fragment.viewModel.repository.let { state ->
                state.rangeData?.channelInfo?.items?.get(state.channelId)?.items?.scheduleList?.maxSize
            } ?: 8
        )
        // Start and end limits are minutes of the day, so the start defaults to 0, midnight.
        bundle.putInt(
            "SCHEDULE_START_TIME_MIN",
            fragment.viewModel.repository.let { state ->
                state.rangeData?.channelInfo?.items?.get(state.channelId)?.items?.scheduleList?.items?.get(
                    0
                )?.startTime?.min
            } ?: 0
        )
        // The fallback 24 * 60 - 1 = 1439 is the last minute of the day, 23:59.
        bundle.putInt(
            "SCHEDULE_END_TIME_MAX",
            fragment.viewModel.repository.let { state ->
                state.rangeData?.channelInfo?.items?.get(state.channelId)?.items?.scheduleList?.items?.get(
                    0
                )?.endTime?.max
            } ?: (24 * 60 - 1)
        )
        // Without range data, schedules may not cross midnight.
        bundle.putBoolean(
            "SCHEDULE_SUPPORT_CROSS_DAY",
            fragment.viewModel.repository.let { state ->
                state.rangeData?.channelInfo?.items?.get(state.channelId)?.items?.scheduleList?.items?.get(
                    0
                )?.supportCrossDay
            } ?: false
        )
        intent.putExtra("SCHEDULE_BUNDLE", bundle)
        // The result comes back through the callback registered with this launcher, not through
        // this handler.
        scheduleLauncher.launch(intent)
    }
}
