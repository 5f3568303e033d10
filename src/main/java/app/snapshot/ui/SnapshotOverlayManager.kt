package app.snapshot.ui

import android.widget.FrameLayout
import android.widget.ImageView
import com.module.base.snapshot.BaseSnapshotActivity

/**
 * Overlay bookkeeping for snapshots; cellWidth and cellHeight stay 0 until set.
 */
class SnapshotOverlayManager(snapshotViewManager: BaseSnapshotActivity) {
    val host: SnapshotViewManager = snapshotViewManager
    var cellWidth: Int = 0
    /**
     * Both lists are created only on first access.
     */
    val pendingViews: Lazy<ArrayList<Any?>> = lazy(LayerListFactory.factory)
    val recycledViews: Lazy<ArrayList<Any?>> = lazy(OverlayListFactory.factory)
    var cellHeight: Int = 0
    var currentPath: String = ""
    var container: FrameLayout? = null
    /**
     * Two-element array, reused rather than reallocated.
     */
    var lastPosition: IntArray = IntArray(2)

    class SnapshotOverlayItem(
        val imageView: ImageView?,
        val layoutParams: FrameLayout.LayoutParams?,
        filePath: String
    )
}
