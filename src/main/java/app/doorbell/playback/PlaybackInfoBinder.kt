/*
 * Installs a handler on a RecordEventData scope that drives the recording timer. A start event
 * stores the picture and video paths in pendingText and userTag and starts playbackTimer. A stop
 * event counts only if the timer text isn't "00:00". It then resets playTime and stops the timer,
 * and it may post a RecordEvent to EventBus's "RecordEvent" channel under "recordEndEvent".
 */
package app.doorbell.playback

import app.video.RecordUtil
import android.os.SystemClock
import sellevia.EventBus
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.blankj.utilcode.util.FileUtils
import livedata.LiveDataScope
import app.record.RecordEvent
import app.record.RecordEventData

class PlaybackInfoBinder(private val fragment: DoorbellPlaybackFragment) : (LiveDataScope<RecordEventData>) -> Unit {
    override fun invoke(scope: LiveDataScope<RecordEventData>) {
        scope.onChanged = { recordEvent: RecordEventData ->
            val previousState = recordEvent.start
            val wasStopped = !previousState
            val previousStatus = if (wasStopped) fragment.binding.playbackTimer.text else null

            fragment.playbackViewModel.recordingState.value = previousState
            if (previousState) {
                fragment.playbackViewModel.pendingText = recordEvent.picPath ?: ""
                fragment.playbackViewModel.userTag = recordEvent.videoPath ?: ""
                val playTime = fragment.playbackViewModel.playTime.value
                if (playTime != 0L) {
                    // A nonzero saved playTime becomes the timer base, so counting continues from
                    // that earlier start rather than from zero.
                    fragment.binding.playbackTimer.setBase(playTime!!)
                } else {
                    // With no saved time, the base is the current elapsedRealtime, so the timer
                    // starts at zero.
                    fragment.binding.playbackTimer.setBase(SystemClock.elapsedRealtime())
                }
                fragment.binding.playbackTimer.start()
            } else if ((previousStatus as String) != "00:00") {
                // The timer ran, so a recording has ended
                fragment.playbackViewModel.playTime.value = 0L
                fragment.binding.playbackTimer.stop()
                if (fragment.playbackViewModel.pendingText != "") {
                    // The duration is divided by 1000 before formatting, so it is read as
                    // milliseconds: 65000 becomes 65 seconds.
                    val duration = RecordUtil.getVideoDuration(fragment.playbackViewModel.userTag)
                    val recordEvent = RecordEvent().apply {
                        this.duration = RecordUtil.formatDuration(duration / 1000)
                        picPath = fragment.playbackViewModel.pendingText
                        videoPath = fragment.playbackViewModel.userTag
                    }
                    // The end event is sent only when a picture path was stored and the video file
                    // still exists at userTag.
                    if (FileUtils.isFileExists(fragment.playbackViewModel.userTag)) {
                        EventBus.get("RecordEvent", "recordEndEvent", RecordEvent::class.java).value = recordEvent
                    }
                }
            }
        }
    }
}
