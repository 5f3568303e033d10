/*
 * Turns a reported play time into seek-bar progress for the current event. The trampoline
 * scheduler runs the work on the calling thread, and errors are logged instead of thrown. Nothing
 * happens while stateFlag marks a drag or while lastEventTime is 0. The result is posted to the
 * player state's volume only if it is within the seek bar's max.
 */
package app.doorbell.playback

import androidx.fragment.app.DoorbellPlaybackPlayerState
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.TimeUtils
import app.device.state2.PlayerState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class PlaybackTimeSubscriber(private val fragment: DoorbellPlaybackFragment) : (Long) -> Unit {
    override fun invoke(playTime: Long) {
        Observable.just(playTime)
            .subscribeOn(Schedulers.trampoline())
            .subscribe(LambdaObserver<Long>({ currentTime: Long ->
                if (!fragment.playbackViewModel.stateFlag.value!! && fragment.lastEventTime != 0L) {
                    val event = (DoorbellPlaybackPlayerState.of(fragment) as PlayerState).event.value
                    val videoStartTime = TimeUtils.string2Millis(event?.startTime, "HH:mm:ss")
                    // The round trip through "HH:mm:ss" drops the date and milliseconds, so the
                    // value matches startTime, which is parsed in the same format.
                    val baseTime = TimeUtils.string2Millis(
                        TimeUtils.millis2String(currentTime, "HH:mm:ss"),
                        "HH:mm:ss"
                    )
                    // Position within the event, scaled to the seek bar's range
                    val progress = ((baseTime - videoStartTime) * 1000 / fragment.lastEventTime).toInt()
                    // Example: with startTime 10:00:00, a current time of 10:00:30 and
                    // lastEventTime 60000, progress is 30000*1000/60000 = 500.
                    if (progress <= fragment.binding.includeVideoLayout.includePlaybackStatus.seekBar.max) {
                        (DoorbellPlaybackPlayerState.of(fragment) as PlayerState).volume.postValue(progress)
                    }
                }
            }, { e: Throwable ->
                Log.e(fragment.logTag, "refresh progress error: ${e.message}")
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
    }
}
