package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

/** "close_live_fun": the open function panel of the live view closes. */
class PreviewAudioObserver(private val fragment: IpcPreviewFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        IpcPreviewFragment.resetPlayState(fragment)
    }
}
