/*
 * For each snapshot URI string, shows a file snapshot first, then a picture snapshot with no video
 * or duration.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class SnapshotCompleteHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val uri = value as String
        activity.showFileSnapshot(uri)
        activity.showPicSnapshot(uri, null, null)
    }
}
