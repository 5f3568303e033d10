/*
 * Maps the seek bar position to a clock time within the current recording and uses it in two ways.
 * While the bar moves it updates the shown "current / total" time text, and when a drag ends it
 * asks the playback view model to seek to that time. Both paths scale the progress by
 * lastTimestamp over the bar's max and add startTime.
 */
package app.playback.ui

import android.widget.SeekBar
import com.module.nvr.playback.NvrPlaybackFragment
import com.blankj.utilcode.util.TimeUtils

// 需要外部传入当前视频开始时间戳（用于计算实际播放时间）
class PlaybackSeekBarListener(
    private val fragment: NvrPlaybackFragment,
    private val startTime: Long,
    private val totalTimeText: String
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val maxProgress = fragment.binding.seekBar.max
        // This guards the division below; when max is zero or less, the time text is left
        // unchanged.
        if (maxProgress <= 0) return

        // 计算当前进度对应的时间偏移（从开始时间起）
        val progressRatio = Math.abs(progress)
        // Multiplying before dividing keeps the fraction. Progress 50 of max 100 with
        // lastTimestamp 3,600,000 gives 1,800,000 ms, so the shown time is startTime plus 30
        // minutes.
        val timeOffset = progressRatio * fragment.lastTimestamp / maxProgress
        val currentTimestamp = startTime + timeOffset

        // 格式化当前播放时间并更新 ViewModel
        val formattedCurrent = TimeUtils.millis2String(
            currentTimestamp,
            "HH:mm:ss"
        )
        fragment.playbackViewModel.timeText().value = "$formattedCurrent / $totalTimeText"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // 用户开始拖动进度条
        fragment.playbackViewModel.seekBarTracking().value = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // 用户结束拖动，执行播放控制逻辑
        fragment.playbackViewModel.seekBarTracking().value = false
        if (fragment.binding.seekBar.max <= 0) return

        // Progress comes from the callback's bar but max comes from the bound seekBar, so both
        // must be the same bar for the seek to match the shown text.
        seekBar!!.let { sb ->
            val progressRatio = Math.abs(sb.progress)
            val timeOffset = progressRatio * fragment.lastTimestamp / fragment.binding.seekBar.max
            val targetTimestamp = startTime + timeOffset

            // seekTo receives the selected year, month and day joined by "-", then a space and the
            // target time as HH:mm:ss.
            val dateText = "${fragment.nvrViewModel.year}-${fragment.nvrViewModel.month}-${fragment.nvrViewModel.day} " +
                    "${TimeUtils.millis2String(targetTimestamp, "HH:mm:ss")}"

            fragment.playbackViewModel.seekTo(dateText)
        }
    }
}
