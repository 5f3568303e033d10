/*
 * When invoked on a LiveDataScope, sets its onChanged handler to a PreviewRecordingStopObserver
 * bound to this preview fragment.
 */
package app.ipc.ui2

import livedata.LiveDataScope
import com.client.ipc.fragment.IpcPreviewFragment

class PreviewObserveBlock(
    val fragment: IpcPreviewFragment
) : Function1<LiveDataScope<Unit>, Unit>{
    override fun invoke(scope: LiveDataScope<Unit>) {
        scope.onChanged = PreviewRecordingStopObserver(fragment)
    }
}
