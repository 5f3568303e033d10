/*
 * Finds the first device whose did matches the current device alias and stores its playback speed
 * list in the view model. No match leaves the speeds unchanged.
 */
package com.module.nvr.playback

import com.module.core.bean.UserInfoResponseBody

/**
 * 倍速播放数据的监听器
 */
class SpeedPlaybackListener(private val fragment: NvrPlaybackFragment) : Function1<Any, Unit> {
    /**
     * 处理倍速播放数据事件
     * @param data
     */
    override fun invoke(data: Any) {
        val devs = data as Array<UserInfoResponseBody.Dev>
        fragment.apply {
            for (dev in devs){
                if (dev.did == (actViewModel.deviceParams.deviceAlias)) {
                    (viewModel as NvrPlaybackViewModel).supportedSpeeds = dev.devInfo.deviceInfo.speedPlayback!!
                    return
                }
            }
        }
    }
}
