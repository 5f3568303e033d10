/*
 * Handles the response to a single-device upgrade request, dismissing loading on both paths. With
 * a value it navigates to the upgrade screen, passing the device id under "DID" and
 * "DEVICE_UPGRADE" set to true. Without one it disposes fragment.setDispose, which must be set,
 * and reacts to the ApiException result code.
 */
package app.aboutdevice.callbacks

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import dialog.AlertDialogBuilder
import app.request.AppUtils
import com.module.core.exception.ApiException
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutdevice.AboutFragment

class AboutDeviceUpgradeHandler(private val fragment: AboutFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        if (AppUtils.hasValue(resource)) {
            fragment.dismissLoading()
            val args = Bundle()
            args.putString("DID", fragment.deviceId)
            args.putBoolean("DEVICE_UPGRADE", true)
            fragment.findNavController().navigate(R.id.action_about_device_fragment_to_upgrade_device_fragment, args)
            return
        }
        fragment.dismissLoading()
        val disposable = fragment.setDispose
            ?: throw UninitializedPropertyAccessException("setDispose")
        disposable.dispose()
        // These casts assume a Resource.Error wrapping an ApiException, and anything else throws
        // ClassCastException.
        val error = (resource as Resource.Error).exception
        val code = (error as ApiException).result
        if (code == "device_upgrading") {
            fragment.showUpgradeFailure(true, "")
        } else if (code == "low_battery") {
            // The low-battery tip appears once per fragment: lowBatteryTipShown is set after the
            // dialog shows, so a later "low_battery" result does nothing at all, not even a
            // failure message.
            val shown = fragment.lowBatteryTipShown
            if (!shown) {
                val context = fragment.requireContext()
                val builder = AlertDialogBuilder(context)
                builder.hideTitle()
                val tip = fragment.getString(R.string.ipc_upgrade_failed_lowbattery_tip)
                builder.setMessage(tip)
                builder.setNegativeButton(R.string.dialog_got_it,
                    AboutClickListener(fragment, 1))
                builder.create()
                builder.show()
                fragment.lowBatteryTipShown = true
            }
        } else {
            fragment.showUpgradeFailure(false, "")
        }
    }
}
