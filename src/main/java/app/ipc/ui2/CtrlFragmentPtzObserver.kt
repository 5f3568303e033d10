/*
 * Reacts to the control panel being expanded or collapsed. On expand with privacy off, it locks
 * menu editing and may switch to the PTZ panel. On collapse, it unlocks editing and clears the
 * selected panel.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcCtrlFragment
import app.playback2.PreviewMode
import com.tencent.mars.xlog.Log

internal class CtrlFragmentPtzObserver(private val fragment: IpcCtrlFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.viewModel.expanded = p1
        if (p1) {
            // A null privacy value counts as off.
            val boolValue: Boolean = fragment.activityViewModel.privacy.value == true
            if (!boolValue) {
                fragment.viewModel.refreshExpandIcon()
                fragment.setMenuEditable(false)
            }
            Log.d("IpcCtrlFragment", "frame arrived set ptz mode check privacy: $boolValue")
            if (fragment.isMenuEnabled) {
                // isMenuEnabled is cleared after the switch, so later expands do not select PTZ
                // again unless something sets the flag back.
                if (fragment.activityViewModel.activityModel.ptzEnabled && !boolValue) {
                    fragment.activityViewModel.selectedPanel.value = PreviewMode.PTZ
                    fragment.isMenuEnabled = false
                }
            }
        } else {
            fragment.setMenuEditable(true)
            fragment.activityViewModel.selectedPanel.value = PreviewMode.NONE
        }
    }
}
