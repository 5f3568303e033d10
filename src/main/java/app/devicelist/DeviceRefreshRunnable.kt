package app.devicelist

import app.alert.state.BasePlayViewModel

/**
 * Deferred refresh of a device entry. `kind = 0` reschedules the recheck and
 * applies the stream flags; any other value only refreshes the stream type.
 */
class DeviceRefreshRunnable(
    val device: BasePlayViewModel,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // kind 0 always runs both calls in this order. The else branch matches the kind 0
                // path of DeviceActionRunnable.
                device.resumeDelayed()
                device.applyStreamFlags()
            }

            else -> {
                device.applyStreamFlags()
            }
        }
    }
}
