/*
 * Opens the share-devices route for the fragment's current item. It passes the did and the channel
 * number of the NVR's selected channel, which is 0 for other items or when nothing is selected. It
 * also passes share_from, which is the NVR route for an NvrItem or an NVR streamKey and the
 * preview route otherwise.
 */
package app.devicelist

import app.alert.state.NvrItem
import app.device.util.DeviceTypeUtils
import navigation.ArouterNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.module.device.devicelist.DeviceListFragment

class ShareDeviceAction(
    private val fragment: DeviceListFragment
) : Function0<Unit> {

    override fun invoke() {
        // Throws if nvrLocalItem is null. A camera or doorbell row shares from its live view's route.
        val nvr = fragment.nvrLocalItem!!
        val selected = (nvr as? NvrItem)?.selectedItem
        val channelNo = selected?.channelNo ?:0
        ARouter.getInstance()
        val postcard = ARouter.getInstance().build("/share/devices")
            .withString("share_from", if (nvr is NvrItem || DeviceTypeUtils.isNvr(nvr.streamKey)) "/nvr/nvr" else "/ipc/preview")
            .withString("did", nvr.did)
            .withInt("channelNo", channelNo)

        ArouterNavigator.navigate(Utils.getApp(), postcard)
    }
}
