/*
 * Opens TimeScheduleActivity when the schedule item's enabled flag emits. It packs the channel's
 * current schedule list into a bundle under SCHEDULE_BUNDLE, along with limits read from the
 * repository's range data for channelKey. The activity starts through the fragment's
 * activityLauncher.
 */
package app.lanrara.ui

import android.content.Intent
import android.os.Bundle
import com.module.remotesetting.R
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import app.list.items.ItemBase
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.schedule.TimeScheduleActivity

class SoundScheduleLauncher(
    private val fragment: SoundDetectionFragment,
    private val item: ItemBase<*>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Only item id 5 launches anything. Any other id ignores the event, and the emitted value
        // is never read.
        if (item.id == 5) {
            val intent =
                Intent(fragment.requireContext(), TimeScheduleActivity::class.java)
            val bundle = Bundle()
            // With no channel or no schedule list, SCHEDULE_DATA is left out of the bundle.
            fragment.viewModel.repository.channel?.scheduleList?.let {
                bundle.putParcelableArrayList(
                    "SCHEDULE_DATA",
                    it as java.util.ArrayList<ScheduleResponse>
                )
            }
            bundle.putString("SCHEDULE_TITLE", fragment.getString(R.string.remote_setting_schedule_title_arming))
            val repository = fragment.viewModel.repository
            // Each limit falls back when any link in its chain is null: max count 8, start minimum
            // 0, end maximum 1439, and no cross-day support.
            bundle.putInt(
                "SCHEDULE_MAX_COUNT",
                repository.rangeData?.channelInfo?.items?.get(repository.channelKey)?.items?.scheduleList?.maxSize ?: 8
            )
            // Start and end limits come only from the first range entry, so an empty entry list
            // gives the defaults.
            bundle.putInt(
                "SCHEDULE_START_TIME_MIN",
                repository.rangeData?.channelInfo?.items?.get(repository.channelKey)?.items?.scheduleList?.items?.getOrNull(0)?.startTime?.min
                    ?: 0
            )
            bundle.putInt(
                "SCHEDULE_END_TIME_MAX",
                repository.rangeData?.channelInfo?.items?.get(repository.channelKey)?.items?.scheduleList?.items?.getOrNull(0)?.endTime?.max
                    ?: 1439
            )
            bundle.putBoolean(
                "SCHEDULE_SUPPORT_CROSS_DAY",
                repository.rangeData?.channelInfo?.items?.get(repository.channelKey)?.items?.scheduleList?.items?.getOrNull(0)?.supportCrossDay
                    ?: false
            )
            intent.putExtra("SCHEDULE_BUNDLE", bundle)
            fragment.activityLauncher.launch(intent)
        }
    }
}
