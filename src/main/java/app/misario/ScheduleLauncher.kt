/*
 * Opens TimeScheduleActivity for the arming schedule. It passes the channel's current schedule
 * list and the selected channel's schedule limits in a Bundle stored under SCHEDULE_BUNDLE, and
 * starts the activity through the fragment's launcher so the result returns there.
 */
package app.misario

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.remotesetting.R
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.misario.IntrusionFragment
import com.module.fenvatec.schedule.TimeScheduleActivity

class ScheduleLauncher(val f:IntrusionFragment, val scheduleResultLauncher: ActivityResultLauncher<Intent>):Function1<Boolean,Unit>{
  /**
   * The Boolean is never read, so every value emitted by the observed source opens the screen.
   */
  override fun invoke(b:Boolean){
    val intent = Intent(
       f.requireContext(),
      TimeScheduleActivity::class.java
    )
// 传递 Bundle 数据
    val bundle = Bundle()
    f.viewModel.run{
      // When the channel has no schedule list, SCHEDULE_DATA is simply left out of the bundle.
      repository.channelBean?.scheduleList?.let {
        bundle.putParcelableArrayList("SCHEDULE_DATA", it as ArrayList<ScheduleResponse>)
      }
      bundle.putString("SCHEDULE_TITLE", f.getString(R.string.remote_setting_schedule_title_arming))
      // Missing capability values fall back to 8, 0, 1439 and false. The time bounds and the
      // cross-day flag come from the first schedule entry only.
      bundle.putInt("SCHEDULE_MAX_COUNT", repository.rangeData?.channelInfo?.items?.get(repository.selectedChannel)?.items?.scheduleList?.maxSize ?: 8)
      bundle.putInt("SCHEDULE_START_TIME_MIN", repository.rangeData?.channelInfo?.items?.get(repository.selectedChannel)?.items?.scheduleList?.items?.getOrNull(0)?.startTime?.min ?: 0)
      bundle.putInt("SCHEDULE_END_TIME_MAX", repository.rangeData?.channelInfo?.items?.get(repository.selectedChannel)?.items?.scheduleList?.items?.getOrNull(0)?.endTime?.max ?: 1439)
      bundle.putBoolean("SCHEDULE_SUPPORT_CROSS_DAY", repository.rangeData?.channelInfo?.items?.get(repository.selectedChannel)?.items?.scheduleList?.items?.getOrNull(0)?.supportCrossDay ?: false)
    }
    intent.putExtra("SCHEDULE_BUNDLE", bundle)
    scheduleResultLauncher.launch(intent)
  }
}
