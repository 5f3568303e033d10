package app.ipc.ui2

import app.livedata.LiveDataScope
import com.client.ipc.fragment.IpcCtrlFragment

class StickyObserverInstaller(
    private val fragment: IpcCtrlFragment,
) : (LiveDataScope) -> Unit {

    override fun invoke(value: LiveDataScope) {
        // Replaces any earlier onChanged handler with one bound to this fragment.
        value.onChanged = CtrlRecordUpdater(fragment)
    }
}
