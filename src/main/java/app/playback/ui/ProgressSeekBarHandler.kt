/*
 * Handles the current video record. While stateFlag is false it shows "start / end" in dateStr,
 * and when the record's start differs from the fragment's title it sets up the seek bar for that
 * record. The record length stored in lastTimestamp is what PlayProgressUpdater divides by.
 */
package app.playback.ui

import app.playback3.VideoRecord
import com.module.nvr.playback.NvrPlaybackFragment
import com.obrora.uikit.gestureseekbar.GestureSeekBar
import com.blankj.utilcode.util.TimeUtils

class ProgressSeekBarHandler(
    private val xlogConstants: NvrPlaybackFragment
) : (VideoRecord) -> Unit {
    override fun invoke(o: VideoRecord) {
            if (!xlogConstants.playbackViewModel.stateFlag.value!!) xlogConstants.playbackViewModel.dateStr.value = o.startTime + " / " + o.endTime

            // title holds the start time of the record the bar is set up for, so repeat calls for
            // the same record skip this setup.
            if (xlogConstants.title != o.startTime) {
                val egPartCertificate = o.startTime
                val nrpCand = o.endTime
                xlogConstants.dataBinding.seekBar.setFactor(0.5f)
                xlogConstants.dataBinding.seekBar.setMax(1000)
                xlogConstants.dataBinding.seekBar.setDirection(GestureSeekBar.Direction.HORIZONTAL)
                val nrpKeyStores = TimeUtils.string2Millis(egPartCertificate, "HH:mm:ss")
                // A record from 09:00:00 to 09:10:00 stores 600000 here.
                xlogConstants.lastTimestamp =
                    TimeUtils.string2Millis(nrpCand, "HH:mm:ss") - nrpKeyStores
                xlogConstants.dataBinding.seekBar.setOnSeekBarChangeListener(
                    PlaybackSeekBarListener(
                        xlogConstants,
                        nrpKeyStores,
                        nrpCand
                    )
                )
                xlogConstants.title = o.startTime
            }
        }
}
