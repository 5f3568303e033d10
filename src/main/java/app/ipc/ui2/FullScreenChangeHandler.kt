/*
 * Switches the host activity to landscape when given true and to portrait otherwise. It enables
 * the fragment's back-press callback only in the full-screen case.
 */
package app.ipc.ui2

import android.content.pm.ActivityInfo
import androidx.activity.OnBackPressedCallback
import com.client.ipc.fragment.IpcPreviewFragment
import com.tencent.mars.xlog.Log

class FullScreenChangeHandler(
    private val fragment: IpcPreviewFragment,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {

        val isLandscape = p1
        // Nothing happens when the fragment has no activity; otherwise orientationRequested is set
        // before the orientation is requested.
        fragment.activity?.apply {
            fragment.orientationRequested = true
            val fullscreen = isLandscape
            requestedOrientation = if (fullscreen) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            Log.e(fragment.TAG, "fullScreen: $fullscreen")
            val callback: OnBackPressedCallback? = fragment.backPressedCallback
            callback?.isEnabled = fullscreen
        }
    }
}
