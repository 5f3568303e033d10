package com.client.doorbell.playback

import androidx.fragment.app.activityViewModels
import com.client.doorbell.DoorbellViewModel
import com.module.basicfunction.fragment.BaseVideoLineFragment

class DoorbellVideoLineFragment : BaseVideoLineFragment() {
    private val doorbellViewModel: DoorbellViewModel by activityViewModels()

    /**
     * Shares the activity's DoorbellViewModel, set before super.initView() runs.
     */
    override fun initView() {
        actViewModel = doorbellViewModel
        devInfo = doorbellViewModel.deviceInfo
        super.initView()
        // The playback page shows its own control bar under its tabs: the line's is hidden.
        viewModel.hideTopBar.value = true
    }
}
