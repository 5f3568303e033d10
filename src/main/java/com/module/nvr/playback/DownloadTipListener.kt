/*
 * Shows or clears the download tip in the player's subtitle. A true event sets the tip string and
 * false empties it. The data must be a Boolean for the cast to succeed.
 */
package com.module.nvr.playback

import com.module.nvr.R
import util.ResourceUtils

class DownloadTipListener(private val fragment: NvrPlaybackFragment) : Function1<Any, Unit>{
    /**
     * 处理下载提醒事件
     * @param data
     */
    override fun invoke(data: Any) {
        val isDownloading = data as Boolean
        fragment.apply {
            if (isDownloading){
                actViewModel.playerState.value!!.subtitle.value = ResourceUtils.getString(R.string.ipc_download_file_tip3, null)
            }else{
                actViewModel.playerState.value!!.subtitle.value = ""
            }
        }
    }
}
