package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import q0.LiveDataScope

class PtzObserverBinder(val fragment: IpcPreviewFragment) : (LiveDataScope) -> Unit {
    override fun invoke(receiver: LiveDataScope) {
        // Each success feeds the PTZ percentages into the visible control view.
        receiver.onSuccess = PtzPercentLambda(fragment)
    }
}
