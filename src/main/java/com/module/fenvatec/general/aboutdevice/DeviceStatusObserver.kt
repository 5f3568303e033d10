/*
 * Receives each status broadcast as a function value and passes the progress for the fragment's
 * device to updateProgress, doing nothing once the fragment reports upgradeDone.
 */
package com.module.fenvatec.general.aboutdevice

import com.module.core.bean.DeviceStatusInfo

/**
 * 检测设备升级状态
 */
class DeviceStatusObserver(private val page: DeviceUpgradeFragment) :
    (Array<DeviceStatusInfo>) -> Unit {
    override fun invoke(value: Array<DeviceStatusInfo>) {
        if (!page.upgradeDone) {
            val deviceUpgradeStatus = ArrayList<DeviceStatusInfo>()
            for (device in value) {
                if (device.did == page.did) {
                    deviceUpgradeStatus.add(device)
                }
            }
            if (deviceUpgradeStatus.isNotEmpty()) {
                // Only the first entry matching did is used, and any later duplicates are ignored.
                val status = deviceUpgradeStatus[0].status
                status?.let {
                    if (page.isDeviceUpgrade) {
                        page.updateProgress(it.upgradeProgress, it.upgradeGrade)
                    } else {
                        // For a channel upgrade, progress comes from the first channel; a null or
                        // empty list skips the update.
                        it.channelUpgrade?.getOrNull(0)?.let { channel ->
                            page.updateProgress(channel.upgradeProgress, channel.upgradeGrade)
                        }
                    }
                }
            }
        }
    }


}
