/*
 * Sets the stored record base back to 0, which PreviewTimerStarter treats as unset, then stops the
 * chronometer.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewTimerStopper(private val fragment: IpcPreviewFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.recordBaseTime().value = 0L
        fragment.binding.recordTimer.stop()
    }
}
