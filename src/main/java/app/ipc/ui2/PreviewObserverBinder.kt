/*
 * Sets a Boolean LiveData scope's change handler to a PreviewStateResetLambda bound to this
 * fragment.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import livedata.LiveDataScope

class PreviewObserverBinder(val fragment: IpcPreviewFragment) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(receiver: LiveDataScope<Boolean>) {
        receiver.onChanged = PreviewStateResetLambda(fragment)
    }
}
