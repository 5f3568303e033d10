/*
 * Sets the player's subtitle to the ipc_download_file_tip3 string when a local file exists, and to
 * an empty string when none does.
 */
package com.client.ipc.fragment

import com.client.ipc.R
import host.PlayerHost
import app.device.state2.PlayerState
import util.ResourceUtils

class DownloadTipUpdater(
    private val fragment: IpcPlaybackFragment
) : Function1<Boolean, Unit> {

    override fun invoke(hasLocalFile: Boolean) {

        if (hasLocalFile) {
            (PlayerHost.getPlayer(fragment) as PlayerState).subtitle.value =
                ResourceUtils.getString(R.string.ipc_download_file_tip3, null)
        } else {
            (PlayerHost.getPlayer(fragment) as PlayerState).subtitle.value = ""
        }
    }
}
