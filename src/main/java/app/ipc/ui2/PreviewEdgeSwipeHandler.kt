/*
 * Marks the toolbar as pending hide on most swipes. Top or bottom swipes in portrait, and left or
 * right swipes in landscape, leave the flag unchanged.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import util.Direction as SwipeDirection

internal class PreviewEdgeSwipeHandler(private val fragment: IpcPreviewFragment) : (SwipeDirection) -> Unit {
    override fun invoke(p1: SwipeDirection) {
        if (p1 != SwipeDirection.TOP && p1 != SwipeDirection.BOTTOM || fragment.isLandscape) {
            if (p1 != SwipeDirection.LEFT && p1 != SwipeDirection.RIGHT || !fragment.isLandscape) {
                fragment.hideToolbarPending = true
                return
            }
        }
    }
}
