package com.module.nvr.playback

import androidx.constraintlayout.core.a_2
import com.module.nvr.R
import app.device.state2.PlayerState
import util.ResourceUtils

class DownloadTipListener(private val fragment: NvrPlaybackFragment) : Function1<Any, Unit>{
    /**
     * 处理下载提醒事件
     * @param data
     */
    override fun invoke(data: Any) {
        // Throws if data is not a Boolean.
        val isDownloading = data as Boolean
        fragment.apply {
            // Shows the download tip while downloading. Any other state clears the subtitle to
            // empty.
            if (isDownloading){
                (a_2.c(this) as PlayerState).subtitle.value = ResourceUtils.getString(R.string.ipc_download_file_tip3, null)
            }else{
                (a_2.c(this) as PlayerState).subtitle.value = ""
            }
        }
    }
}
