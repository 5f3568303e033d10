/*
 * Shows a low-battery dialog made from the incoming message and a localized suffix, but only while
 * the fragment has a context. The fragment's refreshSubscription field holds the dialog this
 * handler last showed. A showing one is dismissed first, and the new dialog replaces it.
 */
package app.devicelist

import dialog.AlertDialogBuilder
import app.ui.bridge.ClickDispatcher2
import com.module.device.R
import com.module.device.devicelist.DeviceListFragment

class LowBatteryHandler(private val fragment: DeviceListFragment) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        val batteryMsg = it as String
        if (fragment.context != null) {
            if (fragment.refreshSubscription != null && fragment.refreshSubscription!!.isShowing()) {
                fragment.refreshSubscription!!.dismiss()
            }
            // Example: "Camera 1" becomes "Camera 1", a space, then the localized low-battery
            // text.
            val str = batteryMsg + " " + fragment.requireContext()
                .getString(R.string.device_dialog_low_battery_context)
            val dialog = AlertDialogBuilder(fragment.requireContext())
            dialog.create()
            dialog.setIcon(R.drawable.ic_battery_low)
            dialog.setMessage(str)
            dialog.hideTitle()
            dialog.setPositiveButton(R.string.dialog_ok_text, ClickDispatcher2(9, fragment))
            fragment.refreshSubscription = dialog
            dialog.show()
        }
        return Unit
    }
}
