/*
 * Opens the preview route for the activity's current device, passing its channel count and alias
 * to the view model's openRoute.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class NavigateToPreviewAction(
    private val activity: DoorbellActivity,
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel
        val deviceInfo = viewModel.deviceInfo
        viewModel.openRoute(deviceInfo.maxChannels, deviceInfo.deviceAlias, "/ipc/preview")
    }
}
