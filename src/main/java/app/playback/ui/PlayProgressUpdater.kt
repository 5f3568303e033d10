/*
 * Turns a playback timestamp into a seek bar position and posts it to PlayerState.progress. It
 * runs only while stateFlag is false and lastTimestamp, the record length in milliseconds stored
 * by ProgressSeekBarHandler, is non-zero.
 */
package app.playback.ui

import androidx.constraintlayout.core.NvrPlaybackPlayerState
import app.device.state2.PlayerState
import com.module.nvr.playback.NvrPlaybackFragment
import com.blankj.utilcode.util.TimeUtils

class PlayProgressUpdater(
    private val xlogConstants: NvrPlaybackFragment
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
            if (!xlogConstants.playbackViewModel.stateFlag.value!!) {
                if (0L != xlogConstants.lastTimestamp) {
                    val ndkStackInfoDo = (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState
                        ).event.value?.startTime
                    val rsaPrivateXRngReal =
                        TimeUtils.string2Millis(ndkStackInfoDo, "HH:mm:ss")
                    // The timestamp goes through "HH:mm:ss" and back, dropping its date, so both
                    // values are times of day on the same basis.
                    val rsaPrivateXRngImag =
                        TimeUtils.string2Millis(TimeUtils.millis2String(timestamp, "HH:mm:ss"), "HH:mm:ss")
                    // With a record starting at 10:00:00, a timestamp at 10:05:00 and
                    // lastTimestamp 600000, the position is 300000 * 1000 / 600000 = 500, halfway
                    // along a 1000 max.
                    val nrpCand =
                        (((rsaPrivateXRngImag - rsaPrivateXRngReal) * 1000 / xlogConstants.lastTimestamp)
                            .toInt())

                    // Positions above the bar's max are dropped rather than clamped.
                    if (nrpCand <= xlogConstants.dataBinding.seekBar.getMax()) {
                        (NvrPlaybackPlayerState.of(xlogConstants) as PlayerState
                            ).progress.postValue(nrpCand)
                    }
                }
            }
        }
}
