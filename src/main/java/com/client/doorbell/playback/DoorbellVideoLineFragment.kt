package com.client.doorbell.playback

import androidx.fragment.app.activityViewModels
import com.client.doorbell.DoorbellViewModel
import com.module.basicfunction.fragment.BaseVideoLineFragment

class DoorbellVideoLineFragment : BaseVideoLineFragment() {
    private val viewModel: DoorbellViewModel by activityViewModels()

    /**
     * Shares the activity's DoorbellViewModel, set before super.initView() runs.
     */
    override fun initView() {
        actViewModel = viewModel
        devInfo = viewModel.deviceInfo
        super.initView()
    }
}
