/*
 * Handles the device status list pushed on the bus by showing a past-due (suspended for arrears)
 * dialog for the current device. Entries are matched by the repository key. When the first match
 * reports "PastDue" and RegionPortDelegate is enabled, the activity's single pastDueDialog is
 * created once and then re-shown whenever it is hidden.
 */
package com.module.fenvatec

import com.module.core.bean.DeviceStatusInfo
import app.device.util.DeviceForbiddenDialog
import net.zalvadex.RegionPortDelegate

/**
 * 设备过期欠费停用处理
 */
class DeviceStatusObserver(
    private val mActivity: FenvaTecActivity
): (Array<DeviceStatusInfo>) -> Unit {

    override fun invoke(statusInfo: Array<DeviceStatusInfo>) {
        val currentDev = ArrayList<DeviceStatusInfo>()
        for (dev in statusInfo) {
            if (dev.did == mActivity.viewModel.repository.key) {
                currentDev.add(dev)
            }
        }
        if (currentDev.isNotEmpty()) {
            // Only the first matching entry counts; a null status is ignored.
            currentDev[0].status?.run {
                if (deviceStatus == "PastDue" && RegionPortDelegate.isEnabled()) {
                    // Caching the dialog on the activity stops repeated status pushes from
                    // stacking new dialogs.
                    if (mActivity.pastDueDialog == null)
                        mActivity.pastDueDialog = DeviceForbiddenDialog.show(mActivity.cloudId, true)
                    mActivity.pastDueDialog?.run {
                        if (!this.isShowing()) this.show()
                    }
                }
            }
        }
    }
}
