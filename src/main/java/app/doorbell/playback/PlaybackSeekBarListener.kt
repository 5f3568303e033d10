/*
 * Maps seek-bar progress to a clock time. Progress is scaled by lastEventTime over the bar's max
 * and added to baseTime. While dragging, dateText shows "HH:mm:ss / totalTime". On release, a
 * "year-month-day HH:mm:ss" string goes to seekToDate. stateFlag stays true from touch start to
 * touch stop, and PlaybackTimeSubscriber skips its updates while it is set.
 */
package app.doorbell.playback

import android.widget.SeekBar
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.module.basicfunction.databinding.LayoutPlaybackStatusBinding
import com.blankj.utilcode.util.TimeUtils

class PlaybackSeekBarListener(
    private val binding: LayoutPlaybackStatusBinding,
    private val fragment: DoorbellPlaybackFragment,
    private val baseTime: Long,
    private val totalTime: String
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A max of zero or less would divide by zero below, so the text is left unchanged.
        if (binding.seekBar.max > 0) {
            val elapsedProgress = kotlin.math.abs(progress).toLong()
            // The multiply comes before the integer divide: with max 1000, lastEventTime 60000 and
            // progress 250, the offset is 250*60000/1000 = 15000 ms.
            val seekTime = baseTime + (elapsedProgress * fragment.lastEventTime / binding.seekBar.max)
            val timeSuffix = TimeUtils.millis2String(seekTime, "HH:mm:ss")
            fragment.playbackViewModel.dateText.value = "$timeSuffix / $totalTime"
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        fragment.playbackViewModel.stateFlag.value = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        fragment.playbackViewModel.stateFlag.value = false
        // stateFlag is cleared before this check, so tracking always ends even when no seek
        // follows.
        if (binding.seekBar.max <= 0) return
        val elapsedProgress = kotlin.math.abs(seekBar!!.progress).toLong()
        val seekTime = baseTime + (elapsedProgress * fragment.lastEventTime / binding.seekBar.max)
        val dateStr = "${fragment.doorbellViewModel.year}-${fragment.doorbellViewModel.month}-${fragment.doorbellViewModel.day} " +
            TimeUtils.millis2String(seekTime, "HH:mm:ss")
        fragment.playbackViewModel.seekToDate(dateStr)
    }
}
