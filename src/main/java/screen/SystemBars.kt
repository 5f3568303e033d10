package screen

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import ui.FragmentUtils

/** In full screen the system bars are hidden (a swipe shows them for a moment); otherwise shown. */
fun Activity.hideSystemBarsOnFullscreen(fullscreen: Boolean) {
    if (fullscreen) {
        FragmentUtils.setFullScreen(window)
    } else {
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }
}
