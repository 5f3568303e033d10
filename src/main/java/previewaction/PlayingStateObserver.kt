package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** The play icon follows the playing state; the value must be a Boolean. */
class PlayingStateObserver(private val fragment: IpcPreviewFragment) : (Any?) -> Unit {
    override fun invoke(playing: Any?) {
        fragment.viewModel.setPlayIconState(playing as Boolean)
    }
}
