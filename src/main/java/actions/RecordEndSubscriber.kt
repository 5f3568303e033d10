package actions

import app.record.RecordEvent
import com.client.ipc.IpcActivity
import livedata.LiveDataScope

/**
 * Shows the thumbnail card of each finished recording, with its video path and length.
 */
class RecordEndSubscriber(private val activity: IpcActivity) : (LiveDataScope<RecordEvent>) -> Unit {
    override fun invoke(scope: LiveDataScope<RecordEvent>) {
        scope.onChanged = { event ->
            // A recording without a snapshot has no card to show.
            event.picPath?.let { activity.showPicSnapshot(it, event.videoPath, event.duration) }
        }
    }
}
