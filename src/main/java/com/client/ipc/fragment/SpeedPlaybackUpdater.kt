/*
 * Copies speedPlayback from the device whose did equals the current device alias into the playback
 * view model. With no match, nothing changes.
 */
package com.client.ipc.fragment

import com.client.ipc.viewmodel.IpcPlaybackViewModel
import com.module.core.bean.UserInfoResponseBody

class SpeedPlaybackUpdater(
    private val fragment: IpcPlaybackFragment
) : Function1<Array<UserInfoResponseBody.Dev>, Unit> {

    override fun invoke(devs: Array<UserInfoResponseBody.Dev>) {

        devs.find {
            // Only the first matching device is used.
            it.did == fragment.actViewModel.state.deviceAlias
        }?.let {
            (fragment.viewModel as IpcPlaybackViewModel).speedPlayback =
                it.devInfo.deviceInfo.speedPlayback!!
        }
    }
}
