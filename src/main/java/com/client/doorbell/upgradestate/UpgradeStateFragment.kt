/*
 * Fills a fragment-scoped UpgradeStateViewModel from the device info held in the activity-scoped
 * DoorbellViewModel, then starts channel loading. onViewCreated hands both view models to the base
 * class's observer setup. onSetupViews copies the info, cloud id and name before calling
 * loadChannels.
 */
package com.client.doorbell.upgradestate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.client.doorbell.DoorbellViewModel
import com.module.basicfunction.upgradestate.BaseUpgradeStateFragment

class UpgradeStateFragment : BaseUpgradeStateFragment() {

    /**
     * Scoped to this fragment, so each instance gets its own copy.
     */
    private val upgradeViewModel by viewModels<UpgradeStateViewModel>()
    /**
     * Shared with the host activity, which supplies deviceInfo.
     */
    private val doorbellViewModel by activityViewModels<DoorbellViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(upgradeViewModel, doorbellViewModel)
    }

    override fun onSetupViews() {
        upgradeViewModel.upgradeInfo = doorbellViewModel.deviceInfo
        upgradeViewModel.channelKey = doorbellViewModel.deviceInfo.cloudId
        upgradeViewModel.title = doorbellViewModel.deviceInfo.deviceName
        upgradeViewModel.loadChannels()
    }
}
