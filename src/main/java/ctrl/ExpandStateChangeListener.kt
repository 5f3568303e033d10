package ctrl

import com.client.ipc.fragment.IpcCtrlFragment
import com.obrora.uikit.expandlayout.ExpandableLayout

/**
 * Passes the grid's expanded state on to the ctrl view model.
 */
class ExpandStateChangeListener(private val fragment: IpcCtrlFragment) :
    ExpandableLayout.OnExpandStateChangeListener {
    override fun onExpandStateChanged(expanded: Boolean) {
        fragment.viewModel.expandedState.value.value = expanded
    }
}
