package actions

import app.playback3.VideoRecord
import com.client.ipc.IpcActivity

/**
 * Re-anchors the playback seek bar when another recording starts playing.
 */
class ViewDataBindingObserver(private val activity: IpcActivity) : (VideoRecord) -> Unit {
    override fun invoke(record: VideoRecord) {
        if (activity.currentTab == 1) {
            activity.adjustSeekBarConstraints()
        }
    }
}
