/*
 * Sets a PTZ-response LiveData scope's change handler to a PtzPercentLambda for this fragment, so
 * each response is passed to the position indicator.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment
import livedata.LiveDataScope
import com.module.core.bean.param.preview.PtzControlResponseData

class PtzObserverBinder(val fragment: IpcPreviewFragment) : (LiveDataScope<PtzControlResponseData>) -> Unit {
    override fun invoke(receiver: LiveDataScope<PtzControlResponseData>) {
        receiver.onChanged = PtzPercentLambda(fragment)
    }
}
