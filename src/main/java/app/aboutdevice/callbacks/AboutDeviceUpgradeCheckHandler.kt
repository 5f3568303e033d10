/*
 * Handles the single-device firmware check result once loading is dismissed. A value is read as a
 * DeviceUpgrade and leads to an update dialog, an up-to-date toast or a failure report. A missing
 * value disposes fragment.getDispose, which must be non-null, and reports failure according to the
 * ApiException code.
 */
package app.aboutdevice.callbacks

import dialog.AlertDialogBuilder
import app.talk.NotNowClickAction
import app.request.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.param.DeviceUpgrade
import com.module.core.exception.ApiException
import app.result2.Resource
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutdevice.AboutFragment

class AboutDeviceUpgradeCheckHandler(private val fragment: AboutFragment) : Function1<Resource<DeviceUpgrade>, Unit> {
    override fun invoke(resource: Resource<DeviceUpgrade>) {
        fragment.dismissLoading()
        if (AppUtils.hasValue(resource)) {
            // Reached only when hasValue is true. The result must be a Resource.Success holding a
            // DeviceUpgrade, or the casts throw.
            val data = (resource as Resource.Success<*>).data as DeviceUpgrade
            val status = data.status
            // A null status counts the same as 1. For example, status 0 or 2 ends in
            // showUpgradeFailure(false, "error") and hasNewVersion is never read.
            val needsUpgrade = status == null || status == 1
            if (!needsUpgrade) {
                fragment.showUpgradeFailure(false, "error")
                return
            }
            if (data.hasNewVersion) {
                val context = fragment.requireContext()
                val builder = AlertDialogBuilder(context)
                builder.hideTitle()
                // The message is message1, a space, the version, a space, then message2, so
                // newVersion "1.2.3" gives "<message1> 1.2.3 <message2>".
                val msgPrefix = StringBuilder()
                msgPrefix.append(fragment.getString(R.string.remote_setting_update_message1))
                msgPrefix.append(" ")
                msgPrefix.append(data.newVersion)
                msgPrefix.append(" ")
                msgPrefix.append(fragment.getString(R.string.remote_setting_update_message2))
                builder.setMessage(msgPrefix.toString())
                builder.setNegativeButton(R.string.dialog_cancel_text, NotNowClickAction(5))
                builder.setPositiveButton(R.string.remote_setting_update, OtaClickListener(fragment, 1))
                builder.create()
                builder.show()
                return
            }
            ToastUtils.showShort(fragment.getString(R.string.remote_setting_up_to_date))
            return
        }
        val disposable = fragment.getDispose
            ?: throw UninitializedPropertyAccessException("getDispose")
        disposable.dispose()
        val error = (resource as Resource.Error).exception
        val code = (error as ApiException).result
        // Only the exact code "device_upgrading" passes true. Every other code, "low_battery"
        // included, is reported with false.
        if (code == "device_upgrading") {
            fragment.showUpgradeFailure(true, "")
        } else {
            fragment.showUpgradeFailure(false, "")
        }
    }
}
