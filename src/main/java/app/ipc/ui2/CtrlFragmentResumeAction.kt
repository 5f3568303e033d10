/*
 * Ignores the Boolean it receives and only refreshes the control view model's expand icon.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment

internal class CtrlFragmentResumeAction(private val fragment: IpcCtrlFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.viewModel.refreshExpandIcon()
    }
}
