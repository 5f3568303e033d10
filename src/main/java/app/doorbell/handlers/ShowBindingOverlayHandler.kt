/*
 * Shows the app bar toggle button when the device supports ring not-disturb; otherwise its
 * visibility is left unchanged.
 */
package app.doorbell.handlers

import android.view.View
import com.client.doorbell.DoorbellActivity

class ShowBindingOverlayHandler(
    private val activity: DoorbellActivity,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        if (activity.viewModel.deviceInfo.ringNotDisturbSupported) {
            activity.binding.appBar.toggleButton.visibility = View.VISIBLE
        }
    }
}
