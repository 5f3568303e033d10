package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment

class CtrlBindingStartLambda(val fragment: IpcCtrlFragment) : (Boolean) -> Unit {
    override fun invoke(expand: Boolean) {
        // This only ever expands. False never collapses, and an open layout is not expanded again.
        if ((expand) && fragment.dataBinding.expandableLayout.isExpanded.not()) {
            fragment.dataBinding.expandableLayout.expand()
        }
    }
}
