package app.playback.callbacks

import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.blankj.utilcode.util.TimeUtils

/**
 * Moves the time-line cursor to a reported time of day, but only while this date is still the
 * selected one.
 */
internal class VideoLineTimeSeeker(
    private val date: String,
    private val fragment: BaseVideoLineFragment
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // A report of "00:00:00" is ignored, and so is any report that arrives after another date
        // was selected.
        if (date == fragment.viewModel.currentDate && p1 != "00:00:00") {
            // Today's date combined with the reported time of day
            val tms = TimeUtils.string2Millis(
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")) + " " + p1
            )
            fragment.binding.videoTimeLine.setCursorValue(tms)
        }
    }
}
