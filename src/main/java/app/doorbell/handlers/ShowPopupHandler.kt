/*
 * Opens the picture snapshot view for a record event with its video path and duration; an event
 * without a picture path shows nothing.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import app.record.RecordEvent

class ShowPopupHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val event = value as RecordEvent
        event.picPath?.let { picPath ->
            activity.showPicSnapshot(picPath, event.videoPath, event.duration)
        }
    }
}
