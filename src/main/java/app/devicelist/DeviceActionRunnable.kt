package app.devicelist

import app.alert.state.BasePlayViewModel
import app.device.util.DeviceForbiddenDialog

/**
 * Deferred action on a device entry. `kind` 0 refreshes the stream type;
 * any other value shows the forbidden-service dialog for the device.
 */
class DeviceActionRunnable(
    val device: BasePlayViewModel,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                device.applyStreamFlags()
            }

            else -> {
                // The dialog is created once and cached on dialogHandler, so later runs for the
                // same device reuse it instead of building another.
                if (device.alarmDialog == null) {
                    device.alarmDialog = DeviceForbiddenDialog.show(device.cloudId, false)
                }
                val dialog = device.alarmDialog
                // A dialog that is already visible is left alone, so repeated runs never call show
                // twice.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show()
                }
            }
        }
    }
}
