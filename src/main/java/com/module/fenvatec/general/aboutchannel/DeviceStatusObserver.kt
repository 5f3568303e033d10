/*
 * Handles each pushed array of device statuses for one JalveZaFragment. It uses the first entry
 * whose did matches the fragment's did, and from it the first channelUpgrade record. The progress
 * value moves the fragment's progress bar. A value of 100 leads to the success path, and -1 opens
 * a failure dialog once. After a stop, any grade other than 3 also counts as success. It reads and
 * writes the fragment's public flags, so it relies on initView having set did and the binding
 * first.
 */
package com.module.fenvatec.general.aboutchannel

import com.module.core.bean.DeviceStatusInfo
import com.module.fenvatec.R
import com.module.fenvatec.databinding.FragmentUpgradeBinding
import dialog.AlertDialogBuilder
import app.wifisetting.FragmentClickListener

class DeviceStatusObserver(val fragment: JalveZaFragment) :
        Function1<Array<DeviceStatusInfo>, Unit> {
    override fun invoke(devStatus: Array<DeviceStatusInfo>) {
        // Once showUpgradeSuccess has run, later status pushes are ignored, so the success dialog
        // cannot appear again.
        if (fragment.upgraded) {
            return
        }
        val info = devStatus.filter {
            it.did == fragment.did
        }
        if (!info.isEmpty()) {
            // Only the first matching device and its first channelUpgrade entry count; a null
            // status or an empty list ends here with no change.
            info[0].status?.channelUpgrade?.getOrNull(0)?.let { upgrade ->

                val upgradeProgress = upgrade.upgradeProgress
                val upgradeGrade = upgrade.upgradeGrade
                upgradeProgress?.let { up ->
                    (fragment.binding as FragmentUpgradeBinding).progress.setValue(up.toFloat())
                }
                if (upgradeProgress == 100) {
                    fragment.showUpgradeSuccess()
                } else if (upgradeProgress == -1 && !fragment.failureShown){
                    AlertDialogBuilder(fragment.requireContext())
                        .apply {
                            create()
                            setMessage(R.string.remote_setting_upgrade_failed_tip)
                            setNegativeButton(R.string.dialog_got_it,
                                FragmentClickListener(2, fragment))
                            create()
                            show()
                        }
                    fragment.failureShown = true
                }else if (fragment.stoppedWhileUpgrading && upgradeGrade != 3) {
                    fragment.stoppedWhileUpgrading = false
                    fragment.showUpgradeSuccess()
                }
            }
        }
    }
}
