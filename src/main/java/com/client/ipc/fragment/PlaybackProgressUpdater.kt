/*
 * Turns a playback time into an index relative to the current record's start and posts it to the
 * player's volume LiveData when it fits within the seek bar.
 */
package com.client.ipc.fragment

import host.PlayerHost
import app.device.state2.PlayerState
import app.playback3.VideoRecord
import com.blankj.utilcode.util.TimeUtils

class PlaybackProgressUpdater(
    private val fragment: IpcPlaybackFragment
) : Function1<Long, Unit> {

    override fun invoke(playingTime: Long) {

        // Nothing happens while stateFlag is true.
        if (fragment.playbackViewModel.stateFlag.value!!) return

        // A zero playDuration would divide by zero, so no update is made.
        if (fragment.playDuration != 0L) {
            val record = (PlayerHost.getPlayer(fragment) as PlayerState).event.value as VideoRecord?
            val startTime = TimeUtils.string2Millis(record?.startTime, "HH:mm:ss")
            val playingDate = TimeUtils.millis2String(playingTime, "yyyy-MM-dd HH:mm:ss")
            // only the time of day is compared with the record start
            val index =
                ((TimeUtils.string2Millis(playingDate.substringAfter(" "), "HH:mm:ss") - startTime) * 1000 / fragment.playDuration).toInt()

            if (index <= fragment.seekBar.max) {
                (PlayerHost.getPlayer(fragment) as PlayerState).volume.postValue(index)
            }
        }
    }
}
