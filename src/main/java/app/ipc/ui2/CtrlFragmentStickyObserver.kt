package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment
import app.function.LiveDataScope

internal class CtrlFragmentStickyObserver(private val fragment: IpcCtrlFragment) : (LiveDataScope) -> Unit {
    override fun invoke(p1: LiveDataScope) {
        // Installs the PTZ observer and replaces any earlier onChanged handler.
        p1.onChanged = CtrlFragmentPtzObserver(fragment)
    }
}
