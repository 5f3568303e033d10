/*
 * Reacts to connection changes. A disconnect refreshes the expand icon state and makes the menu
 * editable again, while a connect does nothing.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment

class IpcCtrlReconnectObserver(private val fragment: IpcCtrlFragment) : Function1<Boolean, Unit> {

    override fun invoke(connected: Boolean) {
        if (!connected) {
            val viewModel = IpcCtrlFragment.getCtrlViewModel(fragment);
            viewModel.refreshExpandIconInvalid();
            fragment.setMenuEditable(true)
        }
    }
}
