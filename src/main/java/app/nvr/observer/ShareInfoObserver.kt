package app.nvr.observer

import com.module.nvr.NvrActivity
import app.record.RecordEvent

class ShareInfoObserver(private val activity: NvrActivity) : (RecordEvent) -> Unit {
    override fun invoke(event: RecordEvent) {
        // Events with no path are dropped. Name and type are passed on even when null.
        val path = event.path ?: return
        val name = event.name
        val type = event.type
        activity.showPicSnapshot(path, name, type)
    }
}
