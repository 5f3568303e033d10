package display

import com.blankj.utilcode.util.ScreenUtils

/**
 * Orientation and size of the screen, as the live views lay out their video.
 */
object DisplayHelper {
    @JvmStatic
    fun isLandscape(): Boolean = ScreenUtils.isLandscape()

    @JvmStatic
    fun isPortrait(): Boolean = ScreenUtils.isPortrait()

    /** Width of the screen in pixels. */
    @JvmStatic
    fun screenWidth(): Int = ScreenUtils.getScreenWidth()
}
