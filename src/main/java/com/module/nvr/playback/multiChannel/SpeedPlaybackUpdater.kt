/*
 * Scans the account's devices for the one whose did equals the activity's device alias, copies
 * that device's speedPlayback list into the view model's supportedSpeeds and stops at the first
 * match. When nothing matches, supportedSpeeds stays unchanged.
 */
package com.module.nvr.playback.multiChannel

import com.module.core.bean.UserInfoResponseBody

class SpeedPlaybackUpdater(private val fragment: NvrMulPlaybackFragment) : (Array<UserInfoResponseBody.Dev>) -> Unit {
    override fun invoke(devs: Array<UserInfoResponseBody.Dev>) {
        for (dev in devs) {
            if (dev.did != fragment.actViewModel.deviceParams.deviceAlias) {
                continue
            }
            val info = dev.devInfo
            (fragment.viewModel as NvrMulPlaybackViewModel).supportedSpeeds = info.deviceInfo.speedPlayback!!
            break
        }
    }
}
