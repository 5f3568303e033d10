package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import q0.LiveDataScope

class PreviewObserverBinder(val fragment: IpcPreviewFragment) : (LiveDataScope) -> Unit {
    override fun invoke(receiver: LiveDataScope) {
        // Only success is handled here. Other callbacks on the scope are left as they are.
        receiver.onSuccess = PreviewStateResetLambda(fragment)
    }
}
