package app.device.util

import android.app.Activity
import com.google.android.material.color.MaterialColors
import com.module.base.R
import statusbar.StatusBarUtils

/**
 * Sets the color of the current Activity's system navigation bar to
 * `app_skin_contrast_content_bg_color` in current theme. Supported API 26+.
 */
fun setNavigationBarContrastColor(context: Activity) {
    StatusBarUtils.setNavigationBarColor3(
        context,
        MaterialColors.getColor(context, R.attr.app_skin_contrast_content_bg_color, -1)
    )
}

/**
 * Sets the color of the current Activity's system status bar to
 * `app_skin_contrast_toolbar_bg_color` in current theme.
 */
fun setStatusBarContrastColor(context: Activity) {
    StatusBarUtils.setStatusBarColor(
        context,
        MaterialColors.getColor(context, R.attr.app_skin_contrast_toolbar_bg_color, -1)
    )
}
