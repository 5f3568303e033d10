package app.video2

import app.config.ConfigStore.ConfigHolder
import com.module.videoplayer.RSSurfaceView
import com.blankj.utilcode.util.ScreenUtils

object VideoViewSizer {
    /**
     * Sizes the video view to 96/360 of the screen width with a 16:9 height, halving the width in grid mode.
     * @param video: The SurfaceView object to be resized.
     */
    fun sizeVideoView(video: RSSurfaceView) {
        // Null when no user config is set, which counts as not grid mode. Throws if the account
        // config is unset.
        val isGridMode = ConfigHolder.getUserConfig()?.getBoolean("device_grid_mode", false)

        // Multiply before dividing to keep integer precision. For example, 1080 px gives 288, or
        // 144 in grid mode.
        var dw = (ScreenUtils.getScreenWidth() * 96) / 360
        if (isGridMode == true) {
            dw /= 2
        }

        // 27/48 equals 9/16, so 288 gives 162 and 144 gives 81.
        val dh = (dw * 27) / 48
        video.layoutParams.width = dw
        video.layoutParams.height = dh
    }
}
