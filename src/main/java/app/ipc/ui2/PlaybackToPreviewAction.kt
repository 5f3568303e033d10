/*
 * Switches from playback back to live preview by calling openPreview with the channel count, the
 * device alias and the "/ipc/preview" route.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPlaybackFragment

/***
 * 回看到预览的动作
 */
internal class PlaybackToPreviewAction(private val fragment: IpcPlaybackFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.actViewModel.run {
            openPreview(state.maxChannels, state.deviceAlias, "/ipc/preview")
        }
    }

}
