/*
 * Stores a capture's video and picture paths on the channel entity, then stamps captureTimeLive
 * with elapsed realtime so observers react.
 */
package app.device.state2

import android.os.SystemClock

class CaptureCallback(private val localEntity: LiveChannelPlayEntity) : (String, String) -> Unit {
    override fun invoke(videoFilePath: String, picFilePath: String) {
        localEntity.videoFilePath = videoFilePath
        localEntity.picFilePath = picFilePath
        localEntity.captureTimeLive.value = SystemClock.elapsedRealtime()
    }
}
