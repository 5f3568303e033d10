package app.ipc.ui2

import app.livedata.LiveDataScope
import com.client.ipc.fragment.IpcPreviewFragment

class PreviewObserveBlock(
    val fragment: IpcPreviewFragment
) : Function1<LiveDataScope, Unit>{
    override fun invoke(scope: LiveDataScope) {
        // The recording-stop observer for this fragment becomes the scope's disposer.
        scope.disposer = PreviewRecordingStopObserver(fragment)
    }
}
