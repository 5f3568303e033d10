/*
 * Base activity that sets its content from the view returned by createContentView, or else from
 * the layout id returned by getLayoutResId, and then colours the status bar and the content
 * background from skin attributes. If neither is supplied, no content is set here. onResume is
 * final: on every resume it checks the status bar icon style and sets the navigation bar colour.
 */
package com.obrora.uikit.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.color.MaterialColors
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R
import com.obrora.uikit.dialog.loading.LoadingDialog
import statusbar.StatusBarUtils
import util.ThemeResources

open class UIBaseActivity : AppCompatActivity() {
    lateinit var loadingDialog: LoadingDialog

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before any content is set, so loadingDialog is already set in a subclass's
        // onCreate after super.onCreate.
        loadingDialog = LoadingDialog(this)
        // When a view is returned, getLayoutResId is never consulted.
        val contentView = createContentView()
        if (contentView != null) {
            setContentView(contentView)
            StatusBarUtils.setStatusBarColor(
                this,
                MaterialColors.getColor(this, R.attr.app_skin_contrast_toolbar_bg_color, Color.WHITE)
            )
            // A background set by the view itself is kept; only a missing one gets the skin
            // content colour.
            if (contentView.background == null) {
                contentView.setBackgroundColor(ThemeResources.resolveColor(this, R.attr.app_skin_content_bg_color))
            }
        }
        if (contentView == null && getLayoutResId() != -1) {
            setContentView(getLayoutResId())
            StatusBarUtils.setStatusBarColor(
                this,
                MaterialColors.getColor(this, R.attr.app_skin_contrast_toolbar_bg_color, Color.WHITE)
            )
            // The inflated root is not held here, so the background goes on the view with id
            // content, and only if the layout has one.
            val content = findViewById<View>(R.id.content)
            if (content != null && content.background == null) {
                content.setBackgroundColor(ThemeResources.resolveColor(this, R.attr.app_skin_content_bg_color))
            }
        }
    }

    open fun createContentView(): View? {
        return null
    }

    @LayoutRes
    open fun getLayoutResId(): Int {
        return -1
    }

    final override fun onResume() {
        super.onResume()
        // Both sides are equal when the icons fail to contrast with the bar: a light bar without
        // the light-status-bar flag, or a dark bar with it.
        if (ColorUtils.isLightColor(window.statusBarColor) == (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0)) {
            Log.e(javaClass.simpleName, "StatusBar Color Error")
        }
        StatusBarUtils.setNavigationBarColor3(
            this,
            MaterialColors.getColor(this, R.attr.app_skin_contrast_content_bg_color, Color.WHITE)
        )
    }
}
