/*
 * Shows a captured snapshot URI as a file snapshot, then as a picture with null video path and
 * duration.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class SnapshotHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val uri = value as String
        activity.showFileSnapshot(uri)
        activity.showPicSnapshot(uri, null, null)
    }
}
