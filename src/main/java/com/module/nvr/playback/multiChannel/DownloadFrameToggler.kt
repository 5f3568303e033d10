/*
 * Shows or hides the download panel. True puts a new NvrDownloadFragment into the download frame
 * and sets the player subtitle to a download tip. False only clears the subtitle and leaves the
 * fragment in place.
 */
package com.module.nvr.playback.multiChannel

import com.module.nvr.R
import com.module.nvr.playback.NvrDownloadFragment
import util.ResourceUtils

class DownloadFrameToggler(private val fragment: NvrMulPlaybackFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.childFragmentManager.beginTransaction()
                .replace(R.id.download_frame, NvrDownloadFragment())
                .commit()
            // Throws if playerState has no value yet.
            fragment.actViewModel.playerState.value!!.subtitle.value =
                ResourceUtils.getString(R.string.ipc_download_file_tip3,null)
        } else {
            fragment.actViewModel.playerState.value!!.subtitle.value =""
        }
    }
}
