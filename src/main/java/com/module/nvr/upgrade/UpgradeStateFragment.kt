/*
 * Shows the upgrade state for the device held by the activity-scoped NvrViewModel, and observes
 * both view models once the view exists. onSetupViews copies that device's params, cloud id and
 * name into the fragment's own view model, then asks it to load channels.
 */
package com.module.nvr.upgrade

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.module.basicfunction.upgradestate.BaseUpgradeStateFragment
import com.module.nvr.NvrViewModel

class UpgradeStateFragment : BaseUpgradeStateFragment() {

    private val viewModel by viewModels<UpgradeStateViewModel>()
    /**
     * Shared with the hosting activity, so it supplies that activity's device params.
     */
    private val nvrViewModel by activityViewModels<NvrViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel(
            viewModel,
            nvrViewModel,
        )

    }

    override fun onSetupViews() {

        val deviceState = nvrViewModel.deviceParams

        viewModel.also {
            it.upgradeInfo = deviceState
            it.channelKey = deviceState.cloudId

            it.title = deviceState.deviceName
            it.loadChannels()
        }
    }

}
