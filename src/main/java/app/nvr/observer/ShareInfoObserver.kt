package app.nvr.observer

import com.module.nvr.NvrActivity
import app.record.RecordEvent

class ShareInfoObserver(private val activity: NvrActivity) : (RecordEvent) -> Unit {
    override fun invoke(event: RecordEvent) {
        // Events with no snapshot are dropped. The video path and duration are passed on even
        // when null.
        val path = event.picPath ?: return
        activity.showPicSnapshot(path, event.videoPath, event.duration)
    }
}
