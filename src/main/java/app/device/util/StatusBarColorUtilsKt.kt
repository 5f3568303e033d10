package app.device.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.google.android.material.color.MaterialColors
import com.module.base.R
import statusbar.StatusBarHelper
import com.blankj.utilcode.util.ColorUtils

/**
 * Sets the color of the current Activity's system navigation bar to given color, Supported API 26+.
 */
fun setNavigationBarColor2(activity: Activity, @ColorInt color: Int) {
    // Below API 26 nothing changes. The light-navigation flag only exists from API 26.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val decorView = activity.window.decorView
        var newUi = decorView.systemUiVisibility
        // A light color sets dark nav icons. Otherwise only that flag is cleared, and other
        // visibility flags are kept.
        newUi = if (ColorUtils.isLightColor(color)) {
            newUi or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            newUi and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        activity.window.decorView.systemUiVisibility = newUi
        activity.window.navigationBarColor = color
    }
}

/**
 * Sets the color of the current Activity's system navigation bar to
 * `app_skin_contrast_content_bg_color` in current theme. Supported API 26+.
 */
fun setNavigationBarContrastColor(context: Activity) {
    setNavigationBarColor2(
        context,
        MaterialColors.getColor(context, R.attr.app_skin_contrast_content_bg_color, -1)
    )
}

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    val parent = findViewById<ViewGroup>(android.R.id.content)
    val firstChild = parent.getChildAt(0)
    // The content view may have no child. fitsSystemWindows keeps the first child clear of the
    // status bar.
    firstChild?.fitsSystemWindows = true
    StatusBarHelper.setColor(this, color)

    if (ColorUtils.isLightColor(color)) {
        StatusBarHelper.setLightStatusBar(this, true)
        StatusBarHelper.setLightStatusBarCompat(this, true)

        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN: 内容延伸到状态栏下方
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR: 亮色状态栏
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

    } else {
        StatusBarHelper.setLightStatusBar(this, false)
        StatusBarHelper.setLightStatusBarCompat(this, false)

        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN: 内容延伸到状态栏下方
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}

/**
 * Sets the color of the current Activity's system status bar to
 * `app_skin_contrast_toolbar_bg_color` in current theme.
 */
fun setStatusBarContrastColor(context: Activity) {
    context.setStatusBarColor(
        MaterialColors.getColor(context, R.attr.app_skin_contrast_toolbar_bg_color, -1)
    )
}
