package app.playback.callbacks

import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.blankj.utilcode.util.TimeUtils

/**
 * Moves the time-line cursor to a reported time of day, but only for the shown channel (date
 * holds the key of the channel that reports).
 */
internal class VideoLineTimeSeeker(
    private val date: String,
    private val fragment: BaseVideoLineFragment
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        // A report of "00:00:00" is ignored, and so is any report of another channel.
        if (date == fragment.actViewModel.currentChannel && p1 != "00:00:00") {
            // Today's date combined with the reported time of day
            val tms = TimeUtils.string2Millis(
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")) + " " + p1
            )
            fragment.binding.videoTimeLine.setCursorValue(tms)
        }
    }
}
