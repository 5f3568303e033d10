package compat

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Status and navigation bar colour and icon shade for one activity's window.
 */
object StatusBarCompat {

    fun applyColor(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * light true gives dark status bar icons, for a light bar colour.
     */
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)
    }

    /**
     * The light navigation bar flag exists from API 26; older versions keep their icons.
     */
    fun setLightNavigationBar(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)
        }
    }

    private fun setFlag(activity: Activity, flag: Int, on: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility =
            if (on) decorView.systemUiVisibility or flag else decorView.systemUiVisibility and flag.inv()
    }
}
