package com.module.nvr.live

import androidx.fragment.app.activityViewModels
import com.module.basicfunction.fragment.mirror.BaseMirrorFragment
import com.module.nvr.NvrViewModel

class NvrMirrorFragment : BaseMirrorFragment() {
    private val viewModel5: NvrViewModel by activityViewModels()
    override fun initView() {
        super.initView()
        actViewModel = viewModel5
        devInfo = viewModel5.deviceParams
        // currentChannelInfo must already be set on the activity-scoped NvrViewModel, or this throws.
        channelAbility = viewModel5.currentChannelInfo!!
    }
}
