/*
 * Installs a change handler on a Boolean scope that shows a download tip while downloading and
 * clears it afterwards. On true, the player-state subtitle takes the ipc_download_file_tip3 string
 * and seekState is set to false; on false, the subtitle becomes empty.
 */
package app.doorbell.playback

import androidx.fragment.app.DoorbellPlaybackPlayerState
import com.client.doorbell.R
import com.client.doorbell.playback.DoorbellPlaybackFragment
import util.ResourceUtils
import livedata.LiveDataScope
import app.device.state2.PlayerState

class DownloadTipBinder(private val fragment: DoorbellPlaybackFragment) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(scope: LiveDataScope<Boolean>) {
        // Only assigns the handler; nothing changes until the scope reports a value.
        scope.onChanged = { downloading: Boolean ->
            if (downloading) {
                (DoorbellPlaybackPlayerState.of(fragment) as PlayerState).subtitle.value =
                    ResourceUtils.getString(R.string.ipc_download_file_tip3, null)
                fragment.playbackViewModel.seekState.value = false
            } else {
                (DoorbellPlaybackPlayerState.of(fragment) as PlayerState).subtitle.value = ""
            }
        }
    }
}
