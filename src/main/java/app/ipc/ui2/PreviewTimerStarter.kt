/*
 * Starts the record chronometer from the stored base time, or from the current elapsedRealtime
 * when that base is 0.
 */
package app.ipc.ui2

import android.os.SystemClock
import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewTimerStarter(private val fragment: IpcPreviewFragment) : () -> Unit {
    override fun invoke() {
        val value = fragment.viewModel.recordBaseTime().value
        // 0L means no base is stored. A null value fails the !! below and throws.
        if (value == 0L) {
            fragment.binding.recordTimer.base = SystemClock.elapsedRealtime()
        } else {
            fragment.binding.recordTimer.base = value!!
        }
        fragment.binding.recordTimer.start()
    }
}
