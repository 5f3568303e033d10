package app.doorbell.playback

import androidx.fragment.app.k_2
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.tencent.mars.xlog.Log
import util.DateFormatter
import app.device.state2.PlayerState

class PlaybackTimeSubscriber(private val fragment: DoorbellPlaybackFragment) : (Long) -> Unit {
    override fun invoke(playTime: Long) {
        // Skipped while stateFlag is true, which happens during seek-bar dragging, or while
        // lastEventTime is 0, which would divide by zero.
        ug.k_2.j(playTime)
            .n(qh.a_2.d)
            .c(ch.j_2<Long>({ currentTime: Long ->
                if (!fragment.playbackViewModel.stateFlag.value!! && fragment.lastEventTime != 0L) {
                    val event = (k_2.b(fragment) as PlayerState).event.value
                    val videoStartTime = DateFormatter.parseTime(event?.startTime, "HH:mm:ss")
                    // Round-trips through HH:mm:ss so only the time of day remains, matching
                    // videoStartTime's format.
                    val baseTime = DateFormatter.parseTime(
                        DateFormatter.formatTime(currentTime, "HH:mm:ss"),
                        "HH:mm:ss"
                    )
                    // Position within the event, scaled to the seek bar's range
                    val progress = ((baseTime - videoStartTime) * 1000 / fragment.lastEventTime).toInt()
                    // An offset of 30 into an event of length 60 gives 500. Values above max are
                    // dropped, not clamped.
                    if (progress <= fragment.binding.includeVideoLayout.includePlaybackStatus.seekBar.max) {
                        (k_2.b(fragment) as PlayerState).volume.postValue(progress)
                    }
                }
            }, { e: Throwable ->
                Log.e(fragment.logTag, "refresh progress error: ${e.message}")
            }, ah.a_2.c, ah.a_2.d))
    }
}
