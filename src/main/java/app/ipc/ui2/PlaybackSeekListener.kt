/*
 * Maps seek bar progress to a playback time. While the thumb moves, it writes the clock time for
 * that position, plus dateLabel, to the time label. When the drag ends, it clears the seeking flag
 * and asks the playback view model to seek to that date and time. startTime and dateLabel are
 * fixed when the listener is built, so a new listener is needed for a different playback window.
 */
package app.ipc.ui2

import android.widget.SeekBar
import com.client.ipc.fragment.IpcPlaybackFragment
import kotlin.math.abs
import com.blankj.utilcode.util.TimeUtils

/***
 * 回放进度条控制监听
 */
internal class PlaybackSeekListener(
    private val fragment: IpcPlaybackFragment,
    private val startTime: Long,
    private val dateLabel: String
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(s: SeekBar?, p: Int, f: Boolean) {
        if (fragment.seekBar.max > 0) {
            // For example, progress 50 on a bar with max 100 and a playDuration of 600000 gives
            // time 300000. That value is added to startTime and formatted as HH:mm:ss.
            val time =
                abs(p) * fragment.playDuration / fragment.seekBar.max
            IpcPlaybackFragment.getPlaybackViewModel(fragment).timeLabelLive.setValue(
                TimeUtils.millis2String(
                    (startTime + time).toLong(),
                    "HH:mm:ss"
                ) + " / " + dateLabel
            )
        }
    }

    override fun onStopTrackingTouch(s: SeekBar?) {
        IpcPlaybackFragment.getPlaybackViewModel(fragment).seekingLive.setValue(false)
        // The max check guards the division. The seeking flag is already cleared above, so the UI
        // leaves the seeking state even when no seek is sent.
        if (fragment.seekBar.max <= 0) return
        val time = abs(s!!.progress) * fragment.playDuration / fragment.seekBar.max
        val model = fragment.actViewModel
        // The target string is the year, month and day as the activity view model stores them,
        // then a space and the computed clock time.
        IpcPlaybackFragment.getPlaybackViewModel(fragment).seekToTime(
            "${model.year}-${model.month}-${model.day} " +
                    TimeUtils.millis2String(
                        (startTime + time).toLong(),
                        "HH:mm:ss"
                    )
        )
    }

    override fun onStartTrackingTouch(s: SeekBar?) {
        IpcPlaybackFragment.getPlaybackViewModel(fragment).seekingLive.setValue(true)
    }

}
