/*
 * Toggles PTZ mode. If the preview mode is currently PTZ, it goes back to NONE; otherwise it
 * resets the play state and then selects PTZ. The ValueHolder argument is never read.
 */
package app.ipc.ui2

import app.playback2.PreviewMode
import app.event.ValueHolder
import com.client.ipc.fragment.IpcPreviewFragment

/**
 * PTZ模式切换
 */
internal class PtzModeToggle(private val fragment: IpcPreviewFragment) :
    (ValueHolder<*>) -> Unit {
    override fun invoke(it: ValueHolder<*>) {
        fragment.run {
            if (activityViewModel.previewModeLive.getValue() == PreviewMode.PTZ) {
                activityViewModel.previewModeLive.setValue(PreviewMode.NONE)
            } else {
                // Coming from any other mode, TALK included, the play state is reset first.
                // Leaving PTZ for NONE does no reset.
                IpcPreviewFragment.resetPlayState(fragment)
                activityViewModel.previewModeLive.setValue(PreviewMode.PTZ)
            }
        }
    }
}
