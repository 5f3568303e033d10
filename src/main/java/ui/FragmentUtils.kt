package ui

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.blankj.utilcode.util.BarUtils

/**
 * Window helpers for full-screen pages.
 */
object FragmentUtils {
    /** Light (dark icons) or dark (light icons) status bar. */
    fun setDarkMode(activity: Activity, lightMode: Boolean) {
        BarUtils.setStatusBarLightMode(activity, lightMode)
    }

    /** Hides the system bars; a swipe shows them for a moment. */
    fun setFullScreen(window: Window) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
