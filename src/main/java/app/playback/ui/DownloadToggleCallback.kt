/*
 * Keeps the playback download control in step with an open/closed flag. It sets the download icon
 * in the playback view model, and on open it places a new NvrDownloadFragment in download_frame.
 * In both cases it passes the flag on to applyBottomLayout.
 */
package app.playback.ui

import androidx.lifecycle.MutableLiveData
import com.module.nvr.R
import com.module.nvr.playback.NvrDownloadFragment
import com.module.nvr.playback.NvrPlaybackFragment

// 切换下载按钮图标，选中时显示下载面板
class DownloadToggleCallback(
    private val fragment: NvrPlaybackFragment
) : (Boolean) -> Unit {

    override fun invoke(isDownloadOpen: Boolean) {
        // 更新下载按钮图标
        val downloadIconLive: MutableLiveData<Int> = fragment.playbackViewModel.downloadIcon

        downloadIconLive.value = if (isDownloadOpen) {
            // 选中状态图标
            R.drawable.ic_skin_ctrl_download_land_on
        } else {
            // 未选中状态图标
            R.drawable.ic_skin_ctrl_download_land
        }

        if (isDownloadOpen) {
            // Each open replaces whatever sat in download_frame with a fresh instance. Closing
            // leaves the frame's fragment in place and changes only the icon and the layout.
            fragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.download_frame, NvrDownloadFragment())
                .commit()
        }


        // 更新底部布局
        fragment.applyBottomLayout(isDownloadOpen)
    }
}
