/*
 * Shows or hides the live rectangle overlays. False hides both views. True shows only the view
 * that matches the current orientation and leaves the other view as it was.
 */
package app.ipc.ui2

import android.view.View
import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewLiveVisibilityAction(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (!p1) {
            fragment.binding.verticalRectangular.visibility = View.GONE
            fragment.binding.horizontalRectangular.visibility = View.GONE
        } else if (fragment.isLandscapeOrientation()) {
            fragment.binding.horizontalRectangular.visibility = View.VISIBLE
        } else {
            fragment.binding.verticalRectangular.visibility = View.VISIBLE
        }
    }
}
