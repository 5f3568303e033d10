/*
 * Installs CtrlFragmentPtzObserver as the onChanged handler of a Boolean LiveDataScope, so each
 * new value reaches it.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment
import livedata.LiveDataScope

internal class CtrlFragmentStickyObserver(private val fragment: IpcCtrlFragment) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(p1: LiveDataScope<Boolean>) {
        p1.onChanged = CtrlFragmentPtzObserver(fragment)
    }
}
