package previewaction

import app.event.ValueHolder
import app.ipc.ui2.TalkModeToggle
import com.client.ipc.fragment.IpcPreviewFragment

/** The landscape tool bar's Speak: opens the talk, or closes it while open. */
class PreviewFlagCallback(private val fragment: IpcPreviewFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        TalkModeToggle(fragment)(ValueHolder(p1))
    }
}
