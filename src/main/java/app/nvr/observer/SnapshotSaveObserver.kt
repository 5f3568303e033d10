/*
 * Shows a saved snapshot path as a file snapshot and as a picture snapshot without video path or
 * duration.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity

class SnapshotSaveObserver(private val activity: NvrActivity) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.apply {
            showFileSnapshot(path)
            showPicSnapshot(path, null, null)
        }
    }
}
