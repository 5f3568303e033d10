/*
 * Reacts to an upgrade check Resource for an AboutMultiChannelFragment. If the DeviceUpgrade
 * reports hasNewVersion, it shows a dialog without a title whose message joins two strings around
 * the new version with single spaces. The dialog has a cancel button that does nothing and an
 * update button wired to app.bellazo.ClickHandler. Otherwise it shows a short up-to-date toast.
 * Loading is dismissed in both cases.
 */
package app.aboutdevice.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.module.core.bean.param.DeviceUpgrade
import com.module.fenvatec.R
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment
import app.result2.Resource
import dialog.AlertDialogBuilder

/** 升级检查回调 */
class UpgradeCheckHandler(private val fragment: AboutMultiChannelFragment) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val response = param as Resource<*>
        // The input must be a Resource.Success holding a DeviceUpgrade, or these casts throw
        // before loading is dismissed.
        val data = (response as Resource.Success<*>).data as DeviceUpgrade
        if (data.hasNewVersion) {
            val targetVersion = data.newVersion
            val dialog = AlertDialogBuilder(fragment.requireContext())
            dialog.hideTitle()
            dialog.setMessage(fragment.getString(R.string.remote_setting_update_message1) + " " + targetVersion + " " + fragment.getString(
                R.string.remote_setting_update_message2
            ))
            dialog.setNegativeButton(R.string.dialog_cancel_text) {}
            dialog.setPositiveButton(R.string.remote_setting_update, app.bellazo.ClickHandler(7, fragment))
            dialog.create()
            dialog.show()
        } else {
            ToastUtils.showShort(fragment.getString(R.string.remote_setting_up_to_date))
        }
        fragment.dismissLoading()
        return Unit
    }
}
