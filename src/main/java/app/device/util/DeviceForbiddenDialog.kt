/*
 * Builds and shows an alert telling the user the device is forbidden. The message is filled from
 * RegionPortDelegate.getToken() and the cloud id, and the single OK button may send the user home.
 */
package app.device.util

import com.blankj.utilcode.util.ActivityUtils
import com.module.base.R
import dialog.AlertDialogBuilder
import net.zalvadex.RegionPortDelegate
import util.ResourceUtils

object DeviceForbiddenDialog {

    fun show(cloudId: String, navigateHome: Boolean): AlertDialogBuilder {
        val msg: String =
            ResourceUtils.getString(R.string.device_forbidden_notice_text, RegionPortDelegate.getToken(), cloudId)
        val alertDialogBuilder = AlertDialogBuilder(ActivityUtils.getTopActivity())
        alertDialogBuilder.create()
        alertDialogBuilder.setMessage(msg)
        alertDialogBuilder.setPositiveButton(R.string.dialog_ok_text, HomeNavigateClickListener(navigateHome))
        alertDialogBuilder.show()
        return alertDialogBuilder
    }
}
