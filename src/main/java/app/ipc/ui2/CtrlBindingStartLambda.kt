/*
 * Expands the control fragment's expandable layout only when called with true while it is
 * collapsed; false never collapses it.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment

class CtrlBindingStartLambda(val fragment: IpcCtrlFragment) : (Boolean) -> Unit {
    override fun invoke(expand: Boolean) {
        if ((expand) && fragment.binding.expandableLayout.isExpanded.not()) {
            fragment.binding.expandableLayout.expand()
        }
    }
}
