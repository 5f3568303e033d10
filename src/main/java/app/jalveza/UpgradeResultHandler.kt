/*
 * Reacts to the result of an upgrade request for AboutMultiChannelFragment after hiding the
 * loading indicator. A success navigates to the upgrade screen, passing the device id under the
 * key DID. A failure shows at most one dialog, chosen by the ApiException result code, and
 * fragment flags keep the low-battery and generic dialogs from repeating.
 */
package app.jalveza

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.cytenia.ClickDispatcher
import app.fenvatec.listeners2.DispatchingClickListener
import com.module.core.exception.ApiException
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment
import dialog.AlertDialogBuilder
import results.ResultExt

class UpgradeResultHandler(val fragment: AboutMultiChannelFragment) : Function1<Resource<*>, Any> {
    override fun invoke(resource: Resource<*>): Any {
        val single = fragment
        single.dismissLoading()
        if (!ResultExt.isSuccess(resource)) {
            // A non-success result must be a Resource.Error whose exception is an ApiException, or
            // the cast throws.
            val exception = (resource as Resource.Error).exception as ApiException
            // A device that is already upgrading gets this dialog every time. Setting
            // isInitialized also keeps the generic failure dialog below from appearing.
            if (exception.result == "device_upgrading") {
                val builder = AlertDialogBuilder(single.requireContext())
                builder.create()
                builder.setMessage(single.getString(R.string.err_dev_upgrading))
                builder.setNegativeButton(R.string.dialog_got_it, ClickDispatcher(2, single))
                builder.create()
                builder.show()
                single.isInitialized = true
            } else if (exception.result == "low_battery") {
                // supportUpgrade acts as a shown-once flag here: the low-battery dialog appears
                // only while it is false, and showing the dialog sets it.
                if (!single.supportUpgrade) {
                    val builder = AlertDialogBuilder(single.requireContext())
                    builder.create()
                    builder.setMessage(single.getString(R.string.ipc_upgrade_failed_lowbattery_tip))
                    builder.setNegativeButton(R.string.dialog_got_it, DispatchingClickListener(8, single))
                    builder.create()
                    builder.show()
                    single.supportUpgrade = true
                }
            } else if (!single.isInitialized) {
                val builder = AlertDialogBuilder(single.requireContext())
                builder.create()
                builder.setMessage(single.getString(R.string.remote_setting_upgrade_failed_tip))
                builder.setNegativeButton(R.string.dialog_got_it, DispatchClickListener(0, single))
                builder.create()
                builder.show()
                single.isInitialized = true
            }
        } else {
            val bundle = Bundle()
            bundle.putString("DID", single.deviceId)
            single.findNavController().navigate(R.id.action_multi_channel_to_upgrade, bundle)
        }
        return Unit
    }
}
