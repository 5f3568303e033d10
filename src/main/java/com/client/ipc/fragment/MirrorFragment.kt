/*
 * Mirror screen that feeds the base mirror fragment the activity-scoped IpcActivityViewModel, its
 * state and its activityModel.
 */
package com.client.ipc.fragment

import androidx.fragment.app.activityViewModels
import com.client.ipc.viewmodel.IpcActivityViewModel
import com.module.basicfunction.fragment.mirror.BaseMirrorFragment

class MirrorFragment : BaseMirrorFragment() {

    private val ipcViewModel by activityViewModels<IpcActivityViewModel>()

    override fun initView() {
        super.initView()
        // These are set only after super.initView() returns.
        actViewModel = ipcViewModel
        devInfo = ipcViewModel.state
        channelAbility = ipcViewModel.activityModel
    }

}
