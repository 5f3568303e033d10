/*
 * Toggles talk mode. When the preview mode is TALK, it goes back to NONE; from any other mode, PTZ
 * included, it resets the play state and then selects TALK. The ValueHolder argument is never
 * read.
 */
package app.ipc.ui2

import app.playback2.PreviewMode
import app.event.ValueHolder
import com.client.ipc.fragment.IpcPreviewFragment

/**
 * 喊话模式切换
 */
internal class TalkModeToggle(private val fragment: IpcPreviewFragment) :
    (ValueHolder<*>) -> Unit {
    override fun invoke(it: ValueHolder<*>) {
        fragment.run {
            // A null current mode is not TALK, so it also leads to the reset and TALK.
            if (activityViewModel.previewModeLive.getValue() == PreviewMode.TALK) {
                activityViewModel.previewModeLive.setValue(PreviewMode.NONE)
            } else {
                IpcPreviewFragment.resetPlayState(fragment)
                activityViewModel.previewModeLive.setValue(PreviewMode.TALK)
            }
        }
    }
}
