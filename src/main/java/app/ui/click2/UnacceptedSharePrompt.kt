/*
 * Asks the user to accept devices that others have shared. It parses a user-info JSON string, and
 * when nothing is selected and pending devices exist, it builds an accept-or-reject dialog on the
 * top activity. The dialog is stored on the activity, so a later emission does not open a second
 * one while it is showing.
 */
package app.ui.click2

import android.view.Gravity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody
import com.module.device.R
import com.module.device.shared.ShareDevicesActivity
import app.clicks.ViewClickDispatcher
import dialog.AlertDialogBuilder
import app.json.JsonUtils
import util.ResourceUtils

class UnacceptedSharePrompt(private val activity: ShareDevicesActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        val response = JsonUtils.fromJson<UserInfoResponseBody>(
            it,
            (object : TypeToken<UserInfoResponseBody>() {}.type)
        )
        // No prompt appears while any item is selected, and a null unaccepted list also stops
        // here.
        if (activity.viewModel.selectedCount == 0) {
            val unacceptedDevs: List<UserInfoResponseBody.Dev> = response.unacceptedDevs ?: return
            // A LinkedHashSet counts the distinct sender names. Example: senders A, A, B give size
            // 2 and the multi-user text, and A, A gives size 1 and the single-user text. Both
            // texts name the first device's sender, A.
            val fromNames = LinkedHashSet<String>()
            if (unacceptedDevs.isNotEmpty()) {
                for (unacceptedDev in unacceptedDevs) {
                    fromNames.add(unacceptedDev.fromName)
                }
                val message = if (fromNames.size > 1) {
                    ResourceUtils.getString(
                        R.string.share_devices_accept_the_device_sharing_multiple_users,
                        unacceptedDevs[0].fromName
                    )
                } else {
                    ResourceUtils.getString(
                        R.string.share_devices_accept_the_device_sharing,
                        unacceptedDevs[0].fromName
                    )
                }
                if (activity.alertDialogBuilder == null || !activity.alertDialogBuilder!!.isShowing()) {
                    val dialog = AlertDialogBuilder(
                        ActivityUtils.getTopActivity(), Gravity.CENTER)
                    dialog.create()
                    dialog.setMessage(Gravity.START, message)
                    dialog.setNegativeButton(R.string.share_devices_dialog_reject) {
                        // Rejecting passes the whole pending list to unReceiveAll.
                        activity.viewModel.unReceiveAll(unacceptedDevs)
                    }
                    dialog.setPositiveButton(R.string.share_devices_go_accept, ViewClickDispatcher(activity, 17))
                    dialog.create()
                    activity.alertDialogBuilder = dialog
                    dialog.show()
                }

            }
        }
    }
}
