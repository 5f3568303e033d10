/*
 * Keeps image overlays shown in a FrameLayout container for a snapshot host and takes them off
 * screen. startAnimation shrinks and fades one item and leaves its removal to
 * OverlayRemoveListener. onDestroy cancels the animations of the items held in recycledViews,
 * removes their views, and then empties both lists. The container must be assigned before a
 * removal animation ends, because that listener reads it with a non-null assertion.
 */
package app.snapshot.ui

import android.widget.FrameLayout
import android.widget.ImageView
import com.module.base.snapshot.BaseSnapshotActivity
import snapshot.SnapshotHost

class SnapshotOverlayManager(snapshotViewManager: BaseSnapshotActivity) {
    val host: SnapshotHost = snapshotViewManager
    var cellWidth: Int = 0
    /**
     * Both lists are created on first access by the factories; their elements are typed Any? and
     * are cast back to SnapshotOverlayItem when read.
     */
    val pendingViews: Lazy<ArrayList<Any?>> = lazy(LayerListFactory.factory)
    val recycledViews: Lazy<ArrayList<Any?>> = lazy(OverlayListFactory.factory)
    var cellHeight: Int = 0
    var currentPath: String = ""
    var container: FrameLayout? = null
    var lastPosition: IntArray = IntArray(2)

    /**
     * Shrinks and fades the overlay; OverlayRemoveListener takes it out of the container at the end.
     */
    fun startAnimation(item: SnapshotOverlayItem) {
        // An item without an image view is skipped, and nothing is animated.
        val view = item.imageView ?: return
        val animator = view.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f)
        // Over 500 ms the view scales from its current size down to 0 on both axes while its alpha
        // falls to 0.
        animator.duration = 500L
        animator.setListener(OverlayRemoveListener(this, item))
        animator.start()
    }

    /**
     * Drops every overlay still on screen, together with the recorded paths.
     */
    fun onDestroy() {
        for (item in recycledViews.value) {
            // Any element in recycledViews that is not a SnapshotOverlayItem throws
            // ClassCastException at this point.
            val overlay = item as SnapshotOverlayItem
            overlay.imageView?.animate()?.cancel()
            container?.removeView(overlay.imageView)
        }
        // Only recycledViews has its views removed; pendingViews is cleared without touching any
        // view.
        recycledViews.value.clear()
        pendingViews.value.clear()
    }

    /**
     * Holds the view and layout params of one overlay; filePath is a plain constructor parameter
     * and is not kept as a property.
     */
    class SnapshotOverlayItem(
        val imageView: ImageView?,
        val layoutParams: FrameLayout.LayoutParams?,
        filePath: String
    )
}
