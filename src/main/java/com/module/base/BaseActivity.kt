/*
 * Base activity that locks the screen to portrait unless a subclass allows rotation, creates a
 * loading dialog, and sets its content from createContentView() or else getLayoutResId(), then
 * applies status bar contrast. On resume it logs any mismatch between the status bar colour and
 * the light-status-bar flag. It also applies navigation bar contrast on every activity except
 * FullScreenLiveActivity.
 */
package com.module.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.client.ipc.IpcActivity
import com.module.device.devicelist.FullScreenLiveActivity
import com.tencent.mars.xlog.Log
import com.obrora.uikit.dialog.loading.LoadingDialog
import app.device.util.setNavigationBarContrastColor
import app.device.util.setStatusBarContrastColor
import com.blankj.utilcode.util.ColorUtils

open class BaseActivity : BaseLoginActivity() {

    lateinit var loadingDialog: LoadingDialog

    /**
     * Defaults to true only for IpcActivity instances.
     */
    protected open fun allowsRotation(): Boolean {
        return this is IpcActivity
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is not forced on API 26 (O), even when rotation is disallowed.
        if (!allowsRotation() && Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Reading the lateinit loadingDialog before this point throws.
        loadingDialog = LoadingDialog(this)
        // 设置布局
        val view = createContentView()
        // A non-null view wins over the layout resource. With neither, no content is set and
        // status bar contrast is skipped.
        if (view != null) {
            setContentView(view)
            setStatusBarContrastColor(this)
        } else {
            if (getLayoutResId() != -1) {
                setContentView(getLayoutResId())
                setStatusBarContrastColor(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ColorUtils.isLightColor(window.statusBarColor) != window.isLightStatusBars()) {
            Log.e(this::class.java.simpleName, "StatusBar Color Error")
        }
        if (this !is FullScreenLiveActivity) {
            setNavigationBarContrastColor(this)
        }
    }

    private fun Window.isLightStatusBars(): Boolean {
        // The infix and binds tighter than !=, so this tests the masked flag bit against zero.
        return decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
    }

    protected open fun createContentView(): View? {
        return null
    }

    @LayoutRes
    protected open fun getLayoutResId(): Int {
        return -1
    }

    /**
     * JvmName keeps this from clashing with the generated getter of the loadingDialog property,
     * which has the same JVM signature.
     */
    @JvmName("loadingDialogOf")
    protected fun getLoadingDialog(): LoadingDialog {
        return loadingDialog
    }

    protected fun setNavigationBarVisible(visible: Boolean) {
        // Passing true hides the navigation bar and lets a swipe show it briefly. Passing false
        // shows it.
        if (visible) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.show(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
