/*
 * Switches the host activity to landscape with the status bar hidden on true, and back to portrait
 * with the status bar shown on false.
 */
package albums.observer

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import com.module.albums.fragment.AlbumsPreviewFragment
import com.blankj.utilcode.util.BarUtils

class PreviewOrientationObserver(private val fragment: AlbumsPreviewFragment) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // When the fragment has no activity, nothing changes, not even the view model's loading
        // flag.
        fragment.activity?.run {
            fragment.actViewModel.isLoading = it

            if (it) {
                requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
            } else {
                requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }

            BarUtils.setStatusBarVisibility(this, !it)
        }
    }
}
