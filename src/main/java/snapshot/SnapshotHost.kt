package snapshot

import android.widget.FrameLayout

/**
 * A screen that can show snapshot overlays: [container] is the frame they are drawn in, attached
 * to the anchor's group while something is shown.
 */
interface SnapshotHost {
    val container: FrameLayout?

    fun attachSnapshot()

    fun detachSnapshot()
}
