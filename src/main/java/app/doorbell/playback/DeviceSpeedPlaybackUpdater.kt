package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.module.core.bean.UserInfoResponseBody

/**
 * Takes the playback speeds of this doorbell from the channel abilities of the user's devices;
 * other devices are skipped.
 */
class DeviceSpeedPlaybackUpdater(private val fragment: DoorbellPlaybackFragment) : (Any?) -> Unit {
    override fun invoke(devs: Any?) {
        @Suppress("UNCHECKED_CAST")
        (devs as Array<UserInfoResponseBody.Dev>).find {
            it.did == fragment.doorbellViewModel.deviceInfo.deviceAlias
        }?.let {
            fragment.playbackViewModel.supportedSpeeds = it.devInfo.deviceInfo.speedPlayback
        }
    }
}
