/*
 * Sets status and navigation bar colors on an activity and switches the bar icons between dark and
 * light, depending on whether the chosen color is light.
 */
package statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ColorUtils
import compat.StatusBarCompat

object StatusBarUtils {

    // Set Android 8.0 (API level 26) or above navigation bar icon color
    @JvmStatic
    fun setNavigationBarColor3(activity: Activity, @ColorInt color: Int) {
        // The light navigation bar flag needs API 26, so on older versions this method changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var systemUiVisibility = activity.window.decorView.systemUiVisibility
            // A light color gets the light-navigation flag so the icons draw dark; otherwise only
            // that one bit is cleared and the other flags stay.
            if (ColorUtils.isLightColor(color)) {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                systemUiVisibility =
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
            activity.window.decorView.systemUiVisibility = systemUiVisibility
            activity.window.navigationBarColor = color
        }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) = with(activity) {
        // The first child of the content view is set to fit system windows so the layout leaves
        // room for the bar; if there is no child, this step is skipped.
        val contentFrameLayout =
            (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        if (contentFrameLayout != null) {
            contentFrameLayout.fitsSystemWindows = true
        }
        StatusBarCompat.applyColor(this, color)
        if (ColorUtils.isLightColor(color)) {
            //Switch status bar icon color to black
            StatusBarCompat.setLightStatusBar(this, true)
            StatusBarCompat.setLightNavigationBar(this, true)
            val uiOptions =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            val decorView = window.decorView
            // This assignment adds these two flags to the visibility flags already set.
            decorView.systemUiVisibility = decorView.systemUiVisibility or uiOptions
        } else {
            //Switch status bar icon color to white
            StatusBarCompat.setLightStatusBar(this, false)
            StatusBarCompat.setLightNavigationBar(this, false)
            val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            val decorView = window.decorView
            // This assignment replaces all earlier visibility flags with LAYOUT_FULLSCREEN alone,
            // so any light-status flag set before is cleared.
            decorView.systemUiVisibility = uiOptions
        }
    }
}
