/*
 * Opens TimeScheduleActivity through the supplied result launcher, packing one bundle under
 * SCHEDULE_BUNDLE with the saved schedule list, a title and the limits the selected channel
 * allows. The Boolean it receives is cast but not otherwise read, so every call launches, whether
 * the value is true or false. The limits come from the first schedule entry in rangeData for
 * channelId. When any part of that chain is missing, they default to 8 entries, a start minimum of
 * 0, an end maximum of 1439 and no cross-day support.
 */
package app.messagenotification.callbacks

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.R
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.bean.MessageNotificationRangeData
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.schedule.TimeScheduleActivity
import kotlin.jvm.internal.Lambda

class ScheduleLauncherCallback(
    @JvmField
    val fragment: MessageNotificationFragment,
    @JvmField
    val launcher: ActivityResultLauncher<Intent>
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val bool = value as Boolean
        val intent = Intent(fragment.requireContext(), TimeScheduleActivity::class.java)
        val bundle = Bundle()
        val scheduleList: List<ScheduleResponse>? =
            fragment.viewModel.channelViewModel.savedChannelData?.scheduleList
        if (scheduleList != null) {
            // The saved list must really be an ArrayList or this cast throws; with no saved list
            // the SCHEDULE_DATA key is simply absent.
            bundle.putParcelableArrayList("SCHEDULE_DATA", scheduleList as ArrayList<ScheduleResponse>)
        }
        bundle.putString("SCHEDULE_TITLE", fragment.getString(R.string.remote_setting_mobile_notification_schedule))
        val channelViewModel: MessageNotificationChannelViewModel = fragment.viewModel.channelViewModel
        val channel: MessageNotificationRangeData.ChannelData? =
            channelViewModel.rangeData?.channelInfo?.let { it.items[channelViewModel.channelId] }
        // Each limit falls back to its default on its own, so a channel with a maxSize but no
        // schedule items still gets 0, 1439 and false for the rest.
        bundle.putInt("SCHEDULE_MAX_COUNT", channel?.items?.scheduleList?.maxSize ?: 8)
        bundle.putInt("SCHEDULE_START_TIME_MIN", channel?.items?.scheduleList?.items?.getOrNull(0)?.startTime?.min ?: 0)
        // 1439 is the last minute of the day
        bundle.putInt("SCHEDULE_END_TIME_MAX", channel?.items?.scheduleList?.items?.getOrNull(0)?.endTime?.max ?: 1439)
        bundle.putBoolean("SCHEDULE_SUPPORT_CROSS_DAY", channel?.items?.scheduleList?.items?.getOrNull(0)?.supportCrossDay ?: false)
        intent.putExtra("SCHEDULE_BUNDLE", bundle)
        // The editor's result comes back to whatever callback was registered with this launcher.
        this.launcher.launch(intent)
    }
}
