/*
 * Handles the add-device action in the device list. If the fragment's NVR item has a channel whose
 * busyFlag is true, it routes to the add-device page with that channel's did and channel number.
 * Otherwise it shows a notice dialog on the top activity with one got-it button.
 */
package app.devicelist

import com.alibaba.android.arouter.launcher.ARouter
import app.alert.state.NvrItem
import util.ResourceUtils
import dialog.AlertDialogBuilder
import app.message.callbacks.ActionClickListener
import navigation.ArouterNavigator
import com.blankj.utilcode.util.ActivityUtils
import com.module.device.R
import com.module.device.devicelist.DeviceListFragment

class AddDeviceAction(
    private val fragment: DeviceListFragment
) : Function0<Unit> {

    override fun invoke() {
        // Throws if nvrLocalItem is null or is not an NvrItem.
        val item = fragment.nvrLocalItem!! as NvrItem
        val items = item.allItems
        // Takes the first channel flagged busy. A null busyFlag value counts as not busy.
        val selected = items.firstOrNull { it.busyFlag.value == true }
        if (selected != null) {
            val postcard = ARouter.getInstance().build("/device/add")
                .withString("did", selected.did)
                .withInt("channelNo", selected.channelNo)
            val context = fragment.requireContext()
            ArouterNavigator.navigate(context, postcard)
        } else {
            val activity = ActivityUtils.getTopActivity()
            val device = AlertDialogBuilder(activity, 17)
            device.create()
            device.setTitle(R.string.dialog_title_notice)
            val contentStr = ResourceUtils.getString(R.string.pair_channel_unpair_camera_notice)
            device.setMessage(8388611, contentStr)
            device.setPositiveButton(R.string.dialog_got_it, ActionClickListener(5))
            device.create()
            device.show()
        }
    }
}
