/*
 * Sets the preview stream type for the current device's channel from the channel-ability list the
 * activity's bus delivers. Each device whose did equals the activity's mDid is examined, and its
 * channel entry matching disposables.channel decides which stream label is written back into
 * disposables.previewStream for the UI.
 */
package com.module.fenvatec

import com.module.core.bean.UserInfoResponseBody

class ChannelAbilityObserver(
    private val mActivity: FenvaTecActivity
): (Array<UserInfoResponseBody.Dev>) -> Unit {
    /**
     * 查询通道preview_stream参数并预设给UI
     */
    override fun invoke(devs: Array<UserInfoResponseBody.Dev>) {
        for (dev in devs) {
            if (dev.did == mActivity.mDid) {
                var isCloudStream = false
                var isSubStream = false
                // If no channelInfo exists or no entry matches the channel, both flags stay false.
                dev.devInfo.channelInfo?.find { it.channel == mActivity.viewModel.disposables.channel }?.previewStream?.let { previewStreams ->
                    for (previewStream in previewStreams) {
                        when (previewStream) {
                            "Mobile" -> isCloudStream = true
                            "Sub" -> isSubStream = true
                        }
                    }
                }
                // Sub takes precedence over Mobile: ["Mobile","Sub"] gives "sub stream",
                // ["Mobile"] gives "mobile stream", and an empty list gives "main stream". The
                // loop does not break, so a later matching dev overwrites an earlier one.
                mActivity.viewModel.disposables.previewStream =
                    if (isSubStream) "sub stream" else if (isCloudStream) "mobile stream" else "main stream"
            }
        }
    }
}
