package snapshot

import android.view.ViewGroup

/**
 * Where a snapshot overlay is placed: the group that receives the overlay frame, and the size and
 * window position of the video it is taken from (two slots each).
 */
interface SnapshotAnchor {
    val hostGroup: ViewGroup?
    val size: IntArray
    val position: IntArray
}
